/*
 * Contract for the messaging service operations that EcsRtMetaObject forwards script calls to,
 * generic over the service object, application params and key pair types. Every operation except
 * getInstance takes the service object first. All except getInstance and disconnect take a timeout
 * Duration. Methods returning Object leave the shape of their result to the implementation. The
 * constants give defaults for the timeout, the connection URI, list limits and waiting.
 */
package com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime;

import com.e1c.g5rt.types.collections.iface.IG5ReadableArray;
import com.e1c.g5rt.xbsl.api.IBslProcess;

import java.util.UUID;

import org.threeten.bp.Duration;

public interface IEcsBslInterface<TEcs, TEcsAppParams, TEcsIbKeys> {
    
    /**
     * A plain int, not a Duration, so a caller must convert it before passing it where the
     * operations expect a Duration timeout.
     */
    int DEFAULT_TIMEOUT_S = 15;
    /**
     * Default connection URI: a secure WebSocket address on port 443 whose query selects a
     * websocket transport and version 2.
     */
    String DEFAULT_URI = "wss://1cdialog.com:443?transport=websocket&version=2";
    /**
     * A long, matching the long limit parameter of paged reads such as getConversationMessages.
     */
    long DEFAULT_LIMIT = 100L;
    /**
     * Like DEFAULT_TIMEOUT_S, an int rather than a Duration, while awaitNewMessages itself only
     * receives a Duration.
     */
    int DEFAULT_AWAIT_S = 300;

    TEcs getInstance(IBslProcess bslProcess);
    
    /**
     * Target of method number 0 in EcsRtMetaObject. Like the other connect operations, it also
     * receives the bslProcess, after the timeout.
     */
    void connect(TEcs ecs,
                 String uri,
                 String keyStoreFilePath,
                 String keyStorePassword,
                 String keyPassword,
                 Duration timeout,
                 IBslProcess bslProcess);

    /**
     * connectionParameters is an untyped Object, reached uncast from the script's second argument.
     */
    void connect(TEcs ecs,
                 String uri,
                 Object connectionParameters,
                 Duration timeout,
                 IBslProcess bslProcess);

    void connectWithoutCertificateCheck(TEcs ecs,
                                        String uri,
                                        Duration timeout,
                                        IBslProcess bslProcess);

    void disconnect(TEcs ecs,
                    IBslProcess bslProcess);

    TEcsAppParams createApplication(TEcs ecs,
                                    TEcsIbKeys ibKeys,
                                    UUID applicationUserId,
                                    String applicationUserName,
                                    String applicationUserFullName,
                                    String activationCode,
                                    String email,
                                    String applicationName,
                                    Duration timeout);

    TEcsAppParams updateApplication(TEcs ecs,
                                    UUID applicationId,
                                    TEcsIbKeys ibKeys,
                                    UUID applicationUserId,
                                    String applicationUserName,
                                    String applicationUserFullName,
                                    String activationCode,
                                    String email,
                                    String applicationName,
                                    Duration timeout);

    /**
     * isPrivileged is a primitive, so the caller must unbox a script Boolean before calling.
     */
    UUID authenticate(TEcs ecs,
                      TEcsIbKeys ibKeys,
                      UUID userId,
                      String applicationUserName,
                      String applicationUserFullName,
                      TEcsAppParams applicationParams,
                      boolean isPrivileged,
                      Duration timeout);

    UUID createConversation(TEcs ecs,
                            IG5ReadableArray<UUID> memberIds,
                            String title,
                            String key,
                            boolean isVisible,
                            Duration timeout);

    UUID createPrivateConversation(TEcs ecs,
                                   UUID memberId,
                                   Object secondMember,
                                   Duration timeout);

    void updateConversation(TEcs ecs,
                            UUID conversationId,
                            IG5ReadableArray<UUID> members,
                            String title,
                            Duration timeout);

    Object getConversationById(TEcs ecs,
                                Object conversationId,
                                Duration timeout);

    Object getConversationsByIds(TEcs ecs,
                                 IG5ReadableArray<UUID> conversationIds,
                                 Duration timeout);

    /**
     * visible is a boxed Boolean and may be null; it is the only nullable flag among these
     * operations.
     */
    Object getUnreadConversations(TEcs ecs,
                                     Boolean visible,
                                     long limit,
                                     Duration timeout);

    Object getUnreadConversationMessages(TEcs ecs,
                                            UUID conversationId,
                                            long limit,
                                            Duration timeout);

    Object awaitNewMessages(TEcs ecs,
                             Duration timeout);

    Object getConversationMessage(TEcs ecs,
                                   UUID messageId,
                                   Duration timeout);

    /**
     * before is an untyped Object, passed uncast from the third script argument.
     */
    Object getConversationMessages(TEcs ecs,
                                    UUID conversationId,
                                    long limit,
                                    Object before,
                                    Duration timeout);

    UUID createMessage(TEcs ecs,
                         UUID conversationId,
                         Object recipients,
                         String text,
                         String data,
                         String dataType,
                         Duration timeout);

    /**
     * Here recipients comes after the new text, data and data type, unlike the script order
     * EcsRtMetaObject receives.
     */
    Object editMessage(TEcs ecs,
                                  UUID messageId,
                                  Object newText,
                                  Object newData,
                                  Object newDataType,
                                  Object recipients,
                                  Duration timeout);

    void deleteMessage(TEcs ecs,
                       UUID messageId,
                       Duration timeout);

    void setLastReadMessage(TEcs ecs,
                            UUID conversationId,
                            UUID messageId,
                            Duration timeout);

    /**
     * Returns a primitive boolean that EcsRtMetaObject boxes to Object for the script.
     */
    boolean requestActivationCode(TEcs ecs,
                                  String phoneNumber,
                                  Duration timeout);



}
