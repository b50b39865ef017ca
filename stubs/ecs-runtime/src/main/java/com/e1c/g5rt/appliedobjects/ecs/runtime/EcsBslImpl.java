// Stand-in for the runtime's Collaboration System client and server: the client, the members of Ecs.
package com.e1c.g5rt.appliedobjects.ecs.runtime;

import com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime.IEcsBslInterface;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.types.collections.iface.G5ReadableArray;
import com.e1c.g5rt.types.collections.iface.IG5ReadableArray;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.mogen.rtlib.MetaUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.threeten.bp.Duration;

/** Timeouts other than AwaitNewMessages' are accepted and not used: nothing goes over a network. */
public final class EcsBslImpl implements IEcsBslInterface<Ecs, EcsAppParams, EcsIbKeys> {

    private final Map<IBslProcess, Ecs> instances = new ConcurrentHashMap<>();

    private final EcsServer server = EcsServer.INSTANCE;

    @Override
    public Ecs getInstance(IBslProcess bslProcess) {
        return instances.computeIfAbsent(bslProcess, p -> new Ecs());
    }

    @Override
    public void connect(Ecs ecs, String serverAddress, String keyStoreFilePath, String keyStorePassword,
                        String keyPassword, Duration timeout, IBslProcess bslProcess) {
        // Only the address is kept, which is all checkConnected tests; the key store arguments and
        // timeout go unused in this stub, whereas the runtime's client connects to the server at
        // that address.
        ecs.serverAddress = serverAddress;
    }

    @Override
    public void connect(Ecs ecs, String serverAddress, Object connectionParameters, Duration timeout,
                        IBslProcess bslProcess) {
        ecs.serverAddress = serverAddress;
    }

    @Override
    public void connectWithoutCertificateCheck(Ecs ecs, String serverAddress, Duration timeout,
                                               IBslProcess bslProcess) {
        ecs.serverAddress = serverAddress;
    }

    @Override
    public void disconnect(Ecs ecs, IBslProcess bslProcess) {
        ecs.serverAddress = null;
        ecs.userId = null;
    }

    @Override
    public EcsAppParams createApplication(Ecs ecs, EcsIbKeys applicationKeys, UUID applicationUserId,
                                          String applicationUserName, String applicationUserFullName,
                                          String activationCode, String email, String applicationName,
                                          Duration timeout) {
        checkConnected(ecs);
        return server.saveApplication(null, applicationKeys, applicationUserId, applicationUserName,
                applicationUserFullName, activationCode, email, applicationName);
    }

    @Override
    public EcsAppParams updateApplication(Ecs ecs, UUID applicationId, EcsIbKeys applicationKeys,
                                          UUID applicationUserId, String applicationUserName,
                                          String applicationUserFullName, String activationCode, String email,
                                          String applicationName, Duration timeout) {
        checkConnected(ecs);
        return server.saveApplication(applicationId, applicationKeys, applicationUserId, applicationUserName,
                applicationUserFullName, activationCode, email, applicationName);
    }

    @Override
    public UUID authenticate(Ecs ecs, EcsIbKeys applicationKeys, UUID applicationUserId, String applicationUserName,
                             String applicationUserFullName, EcsAppParams applicationParameters,
                             boolean isPrivileged, Duration timeout) {
        checkConnected(ecs);
        ecs.userId = server.login(applicationKeys, applicationUserId, applicationParameters);
        return ecs.userId;
    }

    @Override
    public UUID createConversation(Ecs ecs, IG5ReadableArray<UUID> members, String title, String key,
                                   boolean isVisible, Duration timeout) {
        return server.createConversation(user(ecs), members, title, key, isVisible, EcsConversation.Kind.GROUP);
    }

    @Override
    public UUID createPrivateConversation(Ecs ecs, UUID member, Object secondMember, Duration timeout) {
        UUID userId = user(ecs);
        return server.createPrivateConversation(member,
                (UUID) Objects.requireNonNullElse(MetaUtils.undefToNull(secondMember), userId));
    }

    @Override
    public void updateConversation(Ecs ecs, UUID conversationId, IG5ReadableArray<UUID> members, String title,
                                   Duration timeout) {
        server.editConversation(user(ecs), conversationId, members, title);
    }

    @Override
    public Object getConversationById(Ecs ecs, Object conversationId, Duration timeout) {
        user(ecs);
        return orUndefined(server.findConversation(conversationId));
    }

    @Override
    public Object getConversationsByIds(Ecs ecs, IG5ReadableArray<UUID> conversationsIds, Duration timeout) {
        user(ecs);
        return new G5ReadableArray<>(server.getConversations(conversationsIds));
    }

    @Override
    public Object getUnreadConversations(Ecs ecs, Boolean visible, long conversationsLimit, Duration timeout) {
        return new G5ReadableArray<>(server.getUnreadConversations(user(ecs), visible, conversationsLimit));
    }

    @Override
    public Object getUnreadConversationMessages(Ecs ecs, UUID conversationId, long messagesLimit,
                                                Duration timeout) {
        return new G5ReadableArray<>(server.getUnreadMessages(user(ecs), conversationId, messagesLimit));
    }

    @Override
    public Object awaitNewMessages(Ecs ecs, Duration timeout) {
        return new G5ReadableArray<>(server.awaitNewMessages(user(ecs), timeout.toMillis()));
    }

    @Override
    public Object getConversationMessage(Ecs ecs, UUID messageId, Duration timeout) {
        user(ecs);
        return orUndefined(server.findMessage(messageId));
    }

    @Override
    public Object getConversationMessages(Ecs ecs, UUID conversationId, long messagesLimit, Object initialMessage,
                                          Duration timeout) {
        user(ecs);
        return new G5ReadableArray<>(server.getMessages(conversationId, messagesLimit,
                (UUID) MetaUtils.undefToNull(initialMessage)));
    }

    @Override
    public UUID createMessage(Ecs ecs, UUID conversationId, Object recipients, String messageText, String data,
                              String dataType, Duration timeout) {
        return server.createMessage(user(ecs), conversationId, recipients(recipients), messageText, data, dataType);
    }

    /** Takes its arguments in the interface's order; Undefined leaves that field as it is. */
    @Override
    public Object editMessage(Ecs ecs, UUID messageId, Object messageText, Object data, Object dataType,
                              Object recipients, Duration timeout) {
        user(ecs);
        return server.editMessage(messageId, (String) MetaUtils.undefToNull(messageText),
                (String) MetaUtils.undefToNull(data), (String) MetaUtils.undefToNull(dataType),
                MetaUtils.undefToNull(recipients) == null ? null : recipients(recipients));
    }

    @Override
    public void deleteMessage(Ecs ecs, UUID messageId, Duration timeout) {
        user(ecs);
        server.deleteMessage(messageId);
    }

    @Override
    public void setLastReadMessage(Ecs ecs, UUID conversationId, UUID messageId, Duration timeout) {
        server.setLastReadMessage(user(ecs), conversationId, messageId);
    }

    /** A plain stand-in of the code sender: there is nobody to send a code to. */
    @Override
    public boolean requestActivationCode(Ecs ecs, String identifier, Duration timeout) {
        checkConnected(ecs);
        return !identifier.isEmpty();
    }

    private static void checkConnected(Ecs ecs) {
        if (ecs.serverAddress == null) {
            throw new IllegalStateException("Ecs is not connected");
        }
    }

    private static UUID user(Ecs ecs) {
        checkConnected(ecs);
        if (ecs.userId == null) {
            throw new IllegalStateException("No user has logged in to Ecs");
        }
        return ecs.userId;
    }

    private static Object orUndefined(Object value) {
        return value == null ? UndefinedG5Type.VALUE_INSTANCE : value;
    }

    /** Recipients as xBSL gives them: a Uuid, an array of Uuid or Undefined for none. */
    @SuppressWarnings("unchecked")
    private static List<UUID> recipients(Object recipients) {
        List<UUID> ids = new ArrayList<>();
        if (recipients instanceof UUID) {
            ids.add((UUID) recipients);
        } else if (recipients instanceof IG5ReadableArray) {
            ((IG5ReadableArray<UUID>) recipients).forEach(ids::add);
        }
        return ids;
    }
}
