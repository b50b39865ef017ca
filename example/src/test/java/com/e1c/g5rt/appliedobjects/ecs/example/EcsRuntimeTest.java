/*
 * Exercises the collaboration runtime end to end through EcsHost. Before every test, two stateless
 * processes, alice and bob, each connect to one server, share one EcsIbKeys object and one
 * application, and log in, so every test starts with two user ids in the same application. Most
 * tests call methods and read properties by name through the host and check the values that the
 * other process sees. Two tests also call the runtime meta-objects directly by member number, to
 * check that numbering and its error paths. Helpers at the end wrap UUIDs into the runtime's array
 * type and turn message lists into id lists.
 */
package com.e1c.g5rt.appliedobjects.ecs.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5rt.appliedobjects.ecs.common.EcsAppParamsType;
import com.e1c.g5rt.appliedobjects.ecs.common.EcsIbKeysType;
import com.e1c.g5rt.appliedobjects.ecs.runtime.EcsBslImpl;
import com.e1c.g5rt.appliedobjects.ecs.runtime.EcsConversation;
import com.e1c.g5rt.appliedobjects.ecs.runtime.EcsMessageBslImpl;
import com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime.EcsMessageRtMetaObject;
import com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime.EcsRtMetaObject;
import com.e1c.g5rt.bytes.ByteString;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.types.collections.iface.G5ReadableArray;
import com.e1c.g5rt.xbsl.api.IBslProcess;

import java.math.BigDecimal;
import java.util.Base64;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.threeten.bp.Duration;
import org.threeten.bp.Instant;

class EcsRuntimeTest {

    /**
     * Passed as the first argument of every connect form, both through the host and by method
     * number.
     */
    private static final String SERVER = "wss://1cdialog.com:443?transport=websocket&version=2";
    /**
     * Passed for an omitted argument, and expected back from lookups of an unknown id. assertSame
     * checks identity with this single instance.
     */
    private static final Object UNDEFINED = UndefinedG5Type.VALUE_INSTANCE;

    private final EcsHost host = new EcsHost();
    /**
     * The interface has no members, so these processes carry no state. Anything that keeps the two
     * sessions apart can only go by object identity.
     */
    private final IBslProcess alice = new IBslProcess() {
    };
    private final IBslProcess bob = new IBslProcess() {
    };
    /**
     * Set by logInAliceAndBob before each test. aliceId and bobId are the ids that Login returned,
     * and the tests use them as members, recipients and expected authors.
     */
    private Object keys;
    private Object appParams;
    private UUID aliceId;
    private UUID bobId;

    @BeforeEach
    void logInAliceAndBob() {
        // Constructor 0 of EcsIbKeys takes no further arguments. These keys register the
        // application and serve both logins.
        keys = host.create(alice, EcsIbKeysType.INSTANCE, 0);
        host.callEcs(alice, "Connect", SERVER);
        // bob's connect and login use the Russian member names, so both spellings are exercised
        // before every test. Every later use of bobId depends on these calls succeeding.
        host.callEcs(bob, "Подключиться", SERVER);
        // The returned EcsAppParams carries the new ApplicationId and the Base64 text of the keys'
        // public key, as createsUpdatesAndLogsInToApplications asserts.
        appParams = host.callEcs(alice, "CreateApplication", keys, UUID.randomUUID(), "alice", "Alice", "1", "a@b.c",
                "Planner");
        // Login gets the keys, a fresh user UUID, two name strings and the app params, and returns
        // the user id as a UUID.
        aliceId = (UUID) host.callEcs(alice, "Login", keys, UUID.randomUUID(), "alice", "Alice", appParams);
        bobId = (UUID) host.callEcs(bob, "Войти", keys, UUID.randomUUID(), "bob", "Bob", appParams);
    }

    @Test
    void connectsInEachFormAndDisconnects() {
        // A fresh meta-object over a new EcsBslImpl. The host is not involved, so every call goes
        // by member number.
        EcsRtMetaObject ecs = new EcsRtMetaObject(new EcsBslImpl());
        Object receiver = ecs.getInstance(alice);
        // The same process must get the same receiver back, so state set by one numbered call is
        // visible to the next.
        assertSame(receiver, ecs.getInstance(alice));
        // The arguments for method 21: a string identifier and a one-second Duration.
        Object[] requestCode = {"a@b.c", Duration.ofSeconds(1)};
        // The loop index is also the method number, so row i holds the arguments for method i:
        // five arguments for method 0, three for method 1 and two for method 2. Reordering the
        // rows breaks the test.
        Object[][] connects = {{SERVER, "", "", "", Duration.ofSeconds(1)}, {SERVER, null, Duration.ofSeconds(1)},
                {SERVER, Duration.ofSeconds(1)}};
        for (int number = 0; number < connects.length; number++) {
            // Method 21 must throw before each connect. On the first pass nothing has been called
            // on the receiver yet. On later passes method 3 ran at the end of the previous pass.
            assertThrows(IllegalStateException.class, () -> ecs.callMethodN(21, receiver, requestCode, alice));
            ecs.callMethodN(number, receiver, connects[number], alice);
            // Once one of the connect forms has run, method 21 is expected to return true.
            assertEquals(true, ecs.callMethodN(21, receiver, requestCode, alice));
            // Method 3, called with no arguments, must bring back the state in which method 21
            // throws, or the next pass fails at its first assertion. Trace: pass 0 runs 21
            // (throws), 0, 21 (true), 3. Pass 1 does the same with method 1, and pass 2 with
            // method 2.
            ecs.callMethodN(3, receiver, new Object[0], alice);
        }
    }

    @Test
    void requestsActivationCodeForAnIdentifierOnly() {
        // A non-empty identifier gives true. An empty one gives false rather than an exception,
        // here through the Russian method name.
        assertEquals(true, host.callEcs(alice, "RequestActivationCode", "+7 900 000-00-00"));
        assertEquals(false, host.callEcs(alice, "ЗапроситьКодАктивации", ""));
    }

    @Test
    void createsUpdatesAndLogsInToApplications() {
        UUID applicationId = (UUID) host.get(alice, appParams, "ApplicationId");
        // The app params hold the public key as Base64 text, so the keys' ByteString is encoded
        // the same way before the two are compared.
        String publicKey = Base64.getEncoder().encodeToString(
                ((ByteString) host.get(alice, keys, "PublicKey")).toByteArray());
        assertEquals(publicKey, host.get(alice, appParams, "PublicKey"));
        // A second key pair from constructor 0. Updating the application with it must keep
        // ApplicationId but change the stored public key.
        Object otherKeys = host.create(alice, EcsIbKeysType.INSTANCE, 0);
        Object updated = host.callEcs(alice, "UpdateApplication", applicationId, otherKeys, UUID.randomUUID(), "alice",
                "Alice", "1", "a@b.c", "Planner 2");
        assertEquals(applicationId, host.get(alice, updated, "ApplicationId"));
        assertNotEquals(publicKey, host.get(alice, updated, "PublicKey"));
        // Updating an application id that was never created throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> host.callEcs(alice, "UpdateApplication", UUID.randomUUID(),
                keys, UUID.randomUUID(), "alice", "Alice", "1", "a@b.c", "Planner"));

        UUID userId = UUID.randomUUID();
        UUID first = (UUID) host.callEcs(bob, "Login", otherKeys, userId, "carol", "Carol", updated);
        // A repeated login with the same keys, user UUID and params returns the same user id.
        assertEquals(first, host.callEcs(bob, "Login", otherKeys, userId, "carol", "Carol", updated));
        // The original keys no longer match the updated application's public key, as asserted
        // above. Logging in with them throws.
        assertThrows(IllegalArgumentException.class,
                () -> host.callEcs(bob, "Login", keys, userId, "carol", "Carol", updated));
        // Constructor 1 builds params from an id and a public key directly. The id here is random,
        // with no application created under it, and Login with it throws.
        Object unknown = host.create(bob, EcsAppParamsType.INSTANCE, 1, UUID.randomUUID(), publicKey);
        assertThrows(IllegalArgumentException.class,
                () -> host.callEcs(bob, "Login", keys, userId, "carol", "Carol", unknown));
    }

    @Test
    void createsFindsEditsAndListsConversations() {
        // The creator is added after the given members, so MemberIds is expected as bob, then
        // alice. The third argument is a key that GetConversation accepts below.
        UUID id = (UUID) host.callEcs(alice, "CreateConversation", array(bobId), "Lunch", "lunch-" + aliceId);
        Object conversation = host.callEcs(bob, "GetConversation", id);
        assertEquals(List.of(bobId, aliceId), host.get(bob, conversation, "MemberIds"));
        assertEquals("Lunch", host.get(bob, conversation, "Title"));
        // Looking up by the key string gives a conversation equal to the one found by id.
        assertEquals(conversation, host.callEcs(bob, "GetConversation", "lunch-" + aliceId));
        // An unknown UUID yields Undefined, not null and not an exception.
        assertSame(UNDEFINED, host.callEcs(bob, "GetConversation", UUID.randomUUID()));
        // Ids that match nothing are skipped: two ids go in and one conversation comes out.
        assertEquals(List.of(conversation), host.callEcs(bob, "GetConversations", array(id, UUID.randomUUID())));

        // The empty member array replaces the other members rather than adding to them. Afterwards
        // only the creator, alice, remains.
        host.callEcs(alice, "EditConversation", id, array(), "Dinner");
        Object edited = host.callEcs(bob, "GetConversation", id);
        assertEquals("Dinner", host.get(bob, edited, "Title"));
        assertEquals(List.of(aliceId), host.get(bob, edited, "MemberIds"));

        UUID privateId = (UUID) host.callEcs(alice, "CreatePrivateConversation", bobId);
        // The same pair always yields the same private conversation. alice with bob, bob with
        // alice plus Undefined, and bob with both ids given explicitly all return privateId.
        assertEquals(privateId, host.callEcs(bob, "CreatePrivateConversation", aliceId, UNDEFINED));
        assertEquals(privateId, host.callEcs(bob, "CreatePrivateConversation", bobId, aliceId));
        assertEquals(EcsConversation.Kind.PRIVATE,
                host.get(bob, host.callEcs(bob, "GetConversation", privateId), "Kind"));

        assertEquals(List.of(), host.callEcs(bob, "GetUnreadConversations"));
        // After alice posts, bob gets the conversation with true but an empty list with false.
        // alice, as author, has nothing unread.
        host.callEcs(alice, "CreateMessage", privateId, UNDEFINED, "Hi");
        assertEquals(List.of(privateId), host.callEcs(bob, "GetUnreadConversations", true));
        assertEquals(List.of(), host.callEcs(bob, "GetUnreadConversations", false));
        assertEquals(List.of(), host.callEcs(alice, "GetUnreadConversations"));
    }

    @Test
    void createsReadsEditsDeletesAndAwaitsMessages() {
        UUID conversationId = (UUID) host.callEcs(alice, "CreateConversation", array(bobId), "Lunch");
        // Recipients may be a single id or Undefined. Data and data type are optional trailing
        // arguments.
        UUID first = (UUID) host.callEcs(alice, "CreateMessage", conversationId, bobId, "One", "{}", "json");
        UUID second = (UUID) host.callEcs(alice, "CreateMessage", conversationId, UNDEFINED, "Two");
        UUID third = (UUID) host.callEcs(bob, "CreateMessage", conversationId, UNDEFINED, "Three");
        // All three messages come back in creation order.
        assertEquals(List.of(first, second, third), ids(host.callEcs(bob, "GetMessages", conversationId)));
        // A limit of 1 with third as the reference message returns only second, the one message
        // just before third.
        assertEquals(List.of(second), ids(host.callEcs(bob, "GetMessages", conversationId, BigDecimal.ONE, third)));
        // bob's own message third is never unread for him, so only first and second are listed.
        assertEquals(List.of(first, second), ids(host.callEcs(bob, "GetUnreadMessages", conversationId)));
        host.callEcs(bob, "SetLastReadMessage", conversationId, first);
        // Marking first as last read leaves only second unread.
        assertEquals(List.of(second), ids(host.callEcs(bob, "GetUnreadMessages", conversationId)));

        // Undefined recipients and no data argument keep the existing data and recipients.
        // UpdateDate becomes an Instant, while a never-edited message reads Undefined there (see
        // readsMessageAndConversationProperties).
        Object edited = host.callEcs(alice, "EditMessage", first, UNDEFINED, "One!");
        assertEquals("One!", host.get(alice, edited, "Text"));
        assertEquals("{}", host.get(alice, edited, "Data"));
        assertEquals(List.of(bobId), host.get(alice, edited, "Recipients"));
        assertTrue(host.get(alice, edited, "UpdateDate") instanceof Instant);
        // Undefined text now keeps "One!" while data, data type and recipients are replaced, as
        // bob's read below confirms.
        host.callEcs(alice, "EditMessage", first, array(aliceId, bobId), UNDEFINED, "[]", "list");
        Object message = host.callEcs(bob, "GetMessage", first);
        assertEquals(List.of("One!", "[]", "list", List.of(aliceId, bobId)), List.of(host.get(bob, message, "Text"),
                host.get(bob, message, "Data"), host.get(bob, message, "DataType"),
                host.get(bob, message, "Recipients")));

        host.callEcs(alice, "DeleteMessage", second);
        // A deleted message can still be fetched, with Deleted set to true.
        assertEquals(true, host.get(bob, host.callEcs(bob, "GetMessage", second), "Deleted"));
        assertSame(UNDEFINED, host.callEcs(bob, "GetMessage", UUID.randomUUID()));

        // Each process receives the messages from others: alice gets third, and bob gets first and
        // second, although second is deleted.
        assertEquals(List.of(third), ids(host.callEcs(alice, "AwaitNewMessages", Duration.ofSeconds(5))));
        assertEquals(List.of(first, second), ids(host.callEcs(bob, "AwaitNewMessages", Duration.ofSeconds(5))));
        // Messages already returned by an earlier await are not returned again, so bob's short
        // wait yields an empty list.
        assertEquals(List.of(), host.callEcs(bob, "AwaitNewMessages", Duration.ofMillis(50)));
    }

    @Test
    void makesAppParamsAndIbKeysByEachConstructor() {
        // Constructor 0 gives empty params that are filled through setters, one of them under its
        // Russian name. Constructor 1 takes the same id and key directly. Their string forms must
        // match, one read through the Russian method name.
        Object empty = host.create(alice, EcsAppParamsType.INSTANCE, 0);
        host.set(alice, empty, "ApplicationId", aliceId);
        host.set(alice, empty, "ОткрытыйКлюч", "key");
        Object params = host.create(alice, EcsAppParamsType.INSTANCE, 1, aliceId, "key");
        assertEquals(host.call(alice, params, "ToString"), host.call(alice, empty, "ВСтроку"));
        // The string form includes the application id.
        assertTrue(host.call(alice, params, "ToString").toString().contains(aliceId.toString()));

        ByteString publicKey = ByteString.copyFrom(new byte[] {1, 2});
        // Constructor 1 takes two Base64 strings and constructor 2 takes two ByteStrings.
        // fromStrings must hold the bytes {1, 2} and {3, 4}: the second is fromBytes' private key
        // after the set below, read here through its Russian name.
        Object fromStrings = host.create(alice, EcsIbKeysType.INSTANCE, 1, "AQI=", "AwQ=");
        Object fromBytes = host.create(alice, EcsIbKeysType.INSTANCE, 2, publicKey, publicKey);
        host.set(alice, fromBytes, "PrivateKey", ByteString.copyFrom(new byte[] {3, 4}));
        assertEquals(List.of(publicKey, host.get(alice, fromBytes, "PrivateKey")),
                List.of(host.get(alice, fromStrings, "PublicKey"), host.get(alice, fromStrings, "ЗакрытыйКлюч")));
        // PublicKey is writable on EcsIbKeys, unlike the message and conversation properties in
        // refusesUnknownMemberNumbersAndReadOnlyProperties.
        host.set(alice, fromStrings, "PublicKey", host.get(alice, keys, "PublicKey"));
        assertEquals(host.get(alice, keys, "PublicKey"), host.get(alice, fromStrings, "PublicKey"));
    }

    @Test
    void readsMessageAndConversationProperties() {
        // The trailing empty key and false come back as the Key and Visible properties below.
        UUID conversationId = (UUID) host.callEcs(alice, "CreateConversation", array(bobId), "Lunch", "", false);
        UUID messageId = (UUID) host.callEcs(alice, "CreateMessage", conversationId, UNDEFINED, "Hi", "d", "t");
        Object message = host.callEcs(bob, "GetMessage", messageId);
        // A message created with Undefined recipients and never edited reads UpdateDate as
        // Undefined and Recipients as an empty list.
        assertEquals(List.of(messageId, "Hi", "d", "t", aliceId, conversationId, UNDEFINED, List.of(), false),
                List.of(host.get(bob, message, "Id"), host.get(bob, message, "Текст"), host.get(bob, message, "Data"),
                        host.get(bob, message, "DataType"), host.get(bob, message, "AuthorId"),
                        host.get(bob, message, "ConversationId"), host.get(bob, message, "UpdateDate"),
                        host.get(bob, message, "Recipients"), host.get(bob, message, "Deleted")));
        assertTrue(host.get(bob, message, "CreateDate") instanceof Instant);
        // The check depends on ToString writing the id directly followed by ", text=" and the
        // text.
        assertTrue(host.call(bob, message, "ToString").toString().contains(messageId + ", text=Hi"));

        Object conversation = host.callEcs(bob, "GetConversation", conversationId);
        // A conversation made by CreateConversation reads Kind as GROUP. Russian and English
        // property names are mixed in these reads.
        assertEquals(List.of(conversationId, "Lunch", "", false, EcsConversation.Kind.GROUP, List.of(bobId, aliceId)),
                List.of(host.get(bob, conversation, "Ид"), host.get(bob, conversation, "Title"),
                        host.get(bob, conversation, "Key"), host.get(bob, conversation, "Visible"),
                        host.get(bob, conversation, "Kind"), host.get(bob, conversation, "MemberIds")));
        assertTrue(host.call(bob, conversation, "ToString").toString().contains(conversationId + ", title=Lunch"));
    }

    @Test
    void refusesUnknownMemberNumbersAndReadOnlyProperties() {
        // These meta-objects are called directly by member number, outside the host.
        EcsMessageRtMetaObject messages = new EcsMessageRtMetaObject(new EcsMessageBslImpl());
        EcsRtMetaObject ecs = new EcsRtMetaObject(new EcsBslImpl());
        UUID conversationId = (UUID) host.callEcs(alice, "CreateConversation", array(bobId), "Lunch");
        // CreateMessage with only the conversation id still creates a message.
        Object message = host.callEcs(bob, "GetMessage", host.callEcs(alice, "CreateMessage", conversationId));
        // Method 22 of the Ecs meta-object, property 10 and constructor 0 of the message
        // meta-object must all throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> ecs.callMethodN(22, ecs.getInstance(alice), null, alice));
        assertThrows(IllegalStateException.class, () -> messages.getPropertyN(10, message, alice));
        assertThrows(IllegalStateException.class, () -> messages.create(null, 0, new Object[0], alice));
        // Message Text and conversation Title are read-only. Setting either through the host
        // throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> host.set(bob, message, "Text", "changed"));
        Object conversation = host.callEcs(bob, "GetConversation", conversationId);
        assertThrows(IllegalStateException.class, () -> host.set(bob, conversation, "Title", "changed"));
    }

    @Test
    void refusesALimitThatIsNotWhole() {
        UUID conversationId = (UUID) host.callEcs(alice, "CreateConversation", array(bobId), "Lunch");
        // The limit is the second argument, so the message counts parameters from zero and names
        // it "Parameter 1".
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
                () -> host.callEcs(bob, "GetMessages", conversationId, new BigDecimal("2.5")));
        assertTrue(error.getMessage().contains("Parameter 1"));
        // 2.0 has scale 1 but is accepted, so the check goes by value, not by scale. The empty
        // list follows because the conversation has no messages.
        assertEquals(List.of(), host.callEcs(bob, "GetMessages", conversationId, new BigDecimal("2.0")));
    }

    /**
     * Wraps ids in the runtime array type, the form used for member and recipient lists. List.of
     * throws on a null id.
     */
    private static G5ReadableArray<UUID> array(UUID... ids) {
        return new G5ReadableArray<>(List.of(ids));
    }

    private List<Object> ids(Object messages) {
        // The argument must be a List. Ids are read as alice whoever fetched the messages, and the
        // returned order is kept for the comparison.
        return ((List<?>) messages).stream().map(m -> host.get(alice, m, "Id")).collect(Collectors.toList());
    }
}
