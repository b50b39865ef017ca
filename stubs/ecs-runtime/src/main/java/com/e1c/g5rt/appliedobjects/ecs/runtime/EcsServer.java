// Stand-in for the runtime's Collaboration System client and server: the server, one state in memory for the JVM.
package com.e1c.g5rt.appliedobjects.ecs.runtime;

import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.types.collections.iface.G5ReadableArray;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.threeten.bp.Instant;

final class EcsServer {

    static final EcsServer INSTANCE = new EcsServer();

    private record Application(UUID id, String publicKey, UUID userId, String userName, String userFullName,
                               String activationCode, String email, String name) {
    }

    private final Map<UUID, Application> applications = new HashMap<>();

    /** Collaboration System user ids by application id and application user id. */
    private final Map<List<UUID>, UUID> users = new HashMap<>();

    private final Map<UUID, EcsConversation> conversations = new LinkedHashMap<>();

    /** All messages, oldest first. */
    private final Map<UUID, EcsMessage> messages = new LinkedHashMap<>();

    /** The last read message by user id and conversation id. */
    private final Map<List<UUID>, UUID> lastRead = new HashMap<>();

    /** The messages delivered to each user and not yet awaited. */
    private final Map<UUID, List<EcsMessage>> delivered = new HashMap<>();

    private EcsServer() {
    }

    /** Registers a new application when applicationId is null, else changes that registered one. */
    synchronized EcsAppParams saveApplication(UUID applicationId, EcsIbKeys keys, UUID userId, String userName,
                                              String userFullName, String activationCode, String email,
                                              String name) {
        if (applicationId == null) {
            applicationId = UUID.randomUUID();
        } else if (!applications.containsKey(applicationId)) {
            throw new IllegalArgumentException("No application " + applicationId);
        }
        Application application = new Application(applicationId, publicKey(keys), userId, userName, userFullName,
                activationCode, email, name);
        applications.put(applicationId, application);
        return new EcsAppParams(applicationId, application.publicKey());
    }

    synchronized UUID login(EcsIbKeys keys, UUID applicationUserId, EcsAppParams parameters) {
        Application application = applications.get(parameters.applicationId);
        if (application == null || !application.publicKey().equals(publicKey(keys))) {
            throw new IllegalArgumentException("No application " + parameters.applicationId + " with these keys");
        }
        return users.computeIfAbsent(List.of(application.id(), applicationUserId), k -> UUID.randomUUID());
    }

    synchronized UUID createConversation(UUID userId, Iterable<UUID> members, String title, String key,
                                         boolean visible, EcsConversation.Kind kind) {
        EcsConversation conversation = new EcsConversation(UUID.randomUUID(), title, key, visible, kind,
                memberIds(userId, members));
        conversations.put(conversation.id(), conversation);
        return conversation.id();
    }

    synchronized UUID createPrivateConversation(UUID member, UUID secondMember) {
        Set<UUID> pair = new HashSet<>(List.of(member, secondMember));
        for (EcsConversation conversation : conversations.values()) {
            if (conversation.kind() == EcsConversation.Kind.PRIVATE
                    && pair.equals(new HashSet<>(conversation.memberIds()))) {
                return conversation.id();
            }
        }
        return createConversation(member, List.of(secondMember), "", "", true, EcsConversation.Kind.PRIVATE);
    }

    synchronized void editConversation(UUID userId, UUID conversationId, Iterable<UUID> members, String title) {
        EcsConversation conversation = conversation(conversationId);
        conversations.put(conversationId, new EcsConversation(conversationId, title, conversation.key(),
                conversation.visible(), conversation.kind(), memberIds(userId, members)));
    }

    /** The conversation of that id, or with that key, or null. */
    synchronized EcsConversation findConversation(Object conversationIdOrKey) {
        for (EcsConversation conversation : conversations.values()) {
            if (conversation.id().equals(conversationIdOrKey)
                    || !conversation.key().isEmpty() && conversation.key().equals(conversationIdOrKey)) {
                return conversation;
            }
        }
        return null;
    }

    synchronized List<EcsConversation> getConversations(Iterable<UUID> conversationIds) {
        List<EcsConversation> found = new ArrayList<>();
        conversationIds.forEach(id -> found.add(conversations.get(id)));
        found.removeIf(Objects::isNull);
        return found;
    }

    synchronized List<UUID> getUnreadConversations(UUID userId, Boolean visible, long limit) {
        return conversations.values().stream()
                .filter(c -> c.memberIds().contains(userId) && (visible == null || c.visible() == visible))
                .filter(c -> !getUnreadMessages(userId, c.id(), 1).isEmpty())
                .limit(limit)
                .map(EcsConversation::id)
                .collect(Collectors.toList());
    }

    synchronized UUID createMessage(UUID userId, UUID conversationId, List<UUID> recipients, String text,
                                    String data, String dataType) {
        EcsConversation conversation = conversation(conversationId);
        if (!conversation.memberIds().contains(userId)) {
            throw new IllegalArgumentException("User " + userId + " is not a member of conversation " + conversationId);
        }
        EcsMessage message = new EcsMessage(UUID.randomUUID(), text, data, dataType, userId, conversationId,
                Instant.now(), UndefinedG5Type.VALUE_INSTANCE, new G5ReadableArray<>(recipients), false);
        messages.put(message.id(), message);
        for (UUID member : recipients.isEmpty() ? conversation.memberIds() : recipients) {
            if (!member.equals(userId)) {
                delivered.computeIfAbsent(member, k -> new ArrayList<>()).add(message);
            }
        }
        notifyAll();
        return message.id();
    }

    synchronized EcsMessage findMessage(UUID messageId) {
        return messages.get(messageId);
    }

    /** At most limit messages before the initial one (the latest when it is null), oldest first. */
    synchronized List<EcsMessage> getMessages(UUID conversationId, long limit, UUID initialMessageId) {
        List<EcsMessage> all = messages(conversationId);
        int initial = indexOf(all, initialMessageId);
        int end = initial < 0 ? all.size() : initial;
        return List.copyOf(all.subList((int) Math.max(0, end - limit), end));
    }

    synchronized List<EcsMessage> getUnreadMessages(UUID userId, UUID conversationId, long limit) {
        List<EcsMessage> all = messages(conversationId);
        int lastReadIndex = indexOf(all, lastRead.get(List.of(userId, conversationId)));
        return all.subList(lastReadIndex + 1, all.size()).stream()
                .filter(m -> !m.authorId().equals(userId))
                .limit(limit)
                .collect(Collectors.toList());
    }

    synchronized void setLastReadMessage(UUID userId, UUID conversationId, UUID messageId) {
        lastRead.put(List.of(userId, conversationId), messageId);
    }

    /** Changes the fields that are not null. */
    synchronized EcsMessage editMessage(UUID messageId, String text, String data, String dataType,
                                        List<UUID> recipients) {
        EcsMessage m = message(messageId);
        EcsMessage edited = new EcsMessage(messageId, Objects.requireNonNullElse(text, m.text()),
                Objects.requireNonNullElse(data, m.data()), Objects.requireNonNullElse(dataType, m.dataType()),
                m.authorId(), m.conversationId(), m.createDate(), Instant.now(),
                recipients == null ? m.recipients() : new G5ReadableArray<>(recipients), m.deleted());
        messages.put(messageId, edited);
        return edited;
    }

    synchronized void deleteMessage(UUID messageId) {
        EcsMessage m = message(messageId);
        messages.put(messageId, new EcsMessage(messageId, m.text(), m.data(), m.dataType(), m.authorId(),
                m.conversationId(), m.createDate(), m.updateDate(), m.recipients(), true));
    }

    /** Waits up to timeoutMillis for messages delivered to the user since the last call and returns them. */
    synchronized List<EcsMessage> awaitNewMessages(UUID userId, long timeoutMillis) {
        List<EcsMessage> inbox = delivered.computeIfAbsent(userId, k -> new ArrayList<>());
        long deadline = System.currentTimeMillis() + timeoutMillis;
        long left = timeoutMillis;
        while (inbox.isEmpty() && left > 0) {
            try {
                wait(left);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
            left = deadline - System.currentTimeMillis();
        }
        List<EcsMessage> received = List.copyOf(inbox);
        inbox.clear();
        return received;
    }

    private static String publicKey(EcsIbKeys keys) {
        return Base64.getEncoder().encodeToString(keys.publicKey.toByteArray());
    }

    private static G5ReadableArray<UUID> memberIds(UUID userId, Iterable<UUID> members) {
        Set<UUID> memberIds = new LinkedHashSet<>();
        members.forEach(memberIds::add);
        memberIds.add(userId);
        return new G5ReadableArray<>(memberIds);
    }

    private EcsConversation conversation(UUID conversationId) {
        EcsConversation conversation = conversations.get(conversationId);
        if (conversation == null) {
            throw new IllegalArgumentException("No conversation " + conversationId);
        }
        return conversation;
    }

    private EcsMessage message(UUID messageId) {
        EcsMessage message = messages.get(messageId);
        if (message == null) {
            throw new IllegalArgumentException("No message " + messageId);
        }
        return message;
    }

    private List<EcsMessage> messages(UUID conversationId) {
        return messages.values().stream()
                .filter(m -> m.conversationId().equals(conversationId))
                .collect(Collectors.toList());
    }

    private static int indexOf(List<EcsMessage> messages, UUID messageId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).id().equals(messageId)) {
                return i;
            }
        }
        return -1;
    }
}
