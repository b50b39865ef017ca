/*
 * Exercises the Collaboration System meta-objects from the host side, first by printing the
 * compile-time description of every type the environment part provides, then by driving two xBSL
 * processes against the server address given as the only argument. printCompileTime reads only
 * EcsCtBslEnvironmentPart, while run goes through a single EcsHost, whose Ecs object is fetched by
 * process, so the two users keep separate connection and login state. Ids and values returned by
 * earlier steps in run feed the later ones, so its steps depend on their order.
 */
package com.e1c.g5rt.appliedobjects.ecs.example;

import com.e1c.g5rt.appliedobjects.api.ICtEnvironmentPart;
import com.e1c.g5rt.appliedobjects.ecs.common.EcsAppParamsType;
import com.e1c.g5rt.appliedobjects.ecs.common.EcsIbKeysType;
import com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime.api.EcsCtBslEnvironmentPart;
import com.e1c.g5rt.bytes.ByteString;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.base.StringG5Type;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.types.collections.iface.G5ReadableArray;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaObject;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaProperty;
import com.e1c.g5rt.xbsl.api.IParameterCollection;

import java.math.BigDecimal;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import org.threeten.bp.Duration;

/**
 * Does the host's part for the Collaboration System meta-objects: prints what the compiler is given, then runs
 * two users, each in an xBSL process of its own, against the server address given as the argument.
 */
public final class EcsExample {

    /**
     * The xBSL Undefined value, passed where a call leaves an optional argument out explicitly, as
     * with the recipients of CreateMessage.
     */
    private static final Object UNDEFINED = UndefinedG5Type.VALUE_INSTANCE;

    private EcsExample() {
    }

    public static void main(String[] args) {
        // Exits with status 2 unless given exactly one argument; System.exit does not return, so
        // args[0] below is never read out of range.
        if (args.length != 1) {
            System.err.println("Usage: EcsExample <server address>");
            System.exit(2);
        }
        printCompileTime();
        run(args[0]);
    }

    private static void printCompileTime() {
        ICtEnvironmentPart part = EcsCtBslEnvironmentPart.INSTANCE;
        // getMetaObject's result is used without a null check, so each provided type must have a
        // meta-object or this loop throws NullPointerException.
        for (G5TypeSpec type : part.getTypesProvider().getTypes()) {
            ICompileTimeMetaObject metaObject = part.getMetaObject(type);
            System.out.println("Type " + type);
            for (ICompileTimeMetaMethod method : metaObject.getPermanentMetaMethods()) {
                System.out.println("  method " + name(method.name()) + parameters(method));
            }
            for (ICompileTimeMetaProperty property : metaObject.getPermanentMetaProperties()) {
                System.out.println("  property " + name(property.name()));
            }
            for (IParameterCollection constructor : metaObject.getMetaConstructors()) {
                System.out.println("  constructor" + parameters(constructor));
            }
        }
        // Asks for a type the part does not provide and prints whatever getMetaObject answers, to
        // show how an unknown type is reported.
        System.out.println("Type " + StringG5Type.INSTANCE + " is not provided: "
                + part.getMetaObject(StringG5Type.INSTANCE));
    }

    private static String name(Term term) {
        // Both names of the term are printed together, as in "Connect (Подключиться)".
        return term.english() + " (" + term.russian() + ")";
    }

    /**
     * Reads two parallel arrays: parameterNames()[i] holds the names of parameter i and
     * defaultValues()[i] its default, null meaning none; for parameters a and b where only b
     * defaults to "x" the text is (a (a2), b (b2) = "x").
     */
    private static String parameters(IParameterCollection parameters) {
        StringBuilder text = new StringBuilder("(");
        for (int i = 0; i < parameters.parameterNames().length; i++) {
            String[] names = parameters.parameterNames()[i];
            Object defaultValue = parameters.defaultValues()[i];
            // A comma goes before every parameter but the first, and each names entry must hold at
            // least two names, printed in the same order as name() prints a term.
            text.append(i == 0 ? "" : ", ").append(names[0]).append(" (").append(names[1]).append(')');
            if (defaultValue != null) {
                // String defaults are quoted to tell them apart from numbers and other values,
                // which print through their toString.
                text.append(" = ").append(defaultValue instanceof String ? "\"" + defaultValue + '"' : defaultValue);
            }
        }
        return text.append(')').toString();
    }

    private static void run(String serverAddress) {
        // One host serves both users; the empty anonymous IBslProcess objects differ by identity,
        // so each gets an Ecs instance of its own from EcsHost.callEcs.
        EcsHost host = new EcsHost();
        IBslProcess alice = new IBslProcess() {
        };
        IBslProcess bob = new IBslProcess() {
        };
        // Constructor 0 is called with no arguments, so any parameters it has take their
        // compile-time defaults in EcsHost.create.
        Object keys = host.create(alice, EcsIbKeysType.INSTANCE, 0);
        System.out.println("New EcsIbKeys: public key " + base64(host.get(alice, keys, "PublicKey")));
        host.callEcs(alice, "Connect", serverAddress);
        // Bob calls the same method by its Russian name, which EcsHost.find accepts as well.
        host.callEcs(bob, "Подключиться", serverAddress);
        System.out.println("Both connected to " + serverAddress);
        print("RequestActivationCode", host.callEcs(alice, "RequestActivationCode", "alice@example.com"));

        UUID aliceAppUserId = UUID.randomUUID();
        UUID bobAppUserId = UUID.randomUUID();
        // The EcsAppParams returned here is read for its ApplicationId and then replaced by
        // UpdateApplication's result, which both logins below are given.
        Object appParams = host.callEcs(alice, "CreateApplication", keys, aliceAppUserId, "alice", "Alice Smith",
                "1234", "alice@example.com", "Lunch planner");
        print("CreateApplication", appParams);
        appParams = host.callEcs(alice, "UpdateApplication", host.get(alice, appParams, "ApplicationId"), keys,
                aliceAppUserId, "alice", "Alice Smith", "1234", "alice@example.com", "Lunch and dinner planner");
        print("UpdateApplication", appParams);
        // Login answers the user's id, cast to UUID; both users log in with Alice's keys and
        // application parameters, and only the application user id and names differ.
        UUID aliceId = (UUID) print("Login of Alice",
                host.callEcs(alice, "Login", keys, aliceAppUserId, "alice", "Alice Smith", appParams));
        UUID bobId = (UUID) print("Login of Bob",
                host.callEcs(bob, "Войти", keys, bobAppUserId, "bob", "Bob Jones", appParams));

        UUID conversationId = (UUID) print("CreateConversation",
                host.callEcs(alice, "CreateConversation", array(bobId), "Lunch", "lunch"));
        UUID firstId = (UUID) print("CreateMessage",
                host.callEcs(alice, "CreateMessage", conversationId, UNDEFINED, "Hello, Bob", "{\"at\": 12}", "json"));
        UUID secondId = (UUID) print("CreateMessage",
                host.callEcs(alice, "CreateMessage", conversationId, UNDEFINED, "Lunch at noon?"));
        print("Bob's GetUnreadConversations", host.callEcs(bob, "GetUnreadConversations"));
        // The result is cast to List and its first element read, so Bob must have at least one
        // unread message here or get(0) throws IndexOutOfBoundsException.
        List<?> unread = (List<?>) print("Bob's GetUnreadMessages",
                host.callEcs(bob, "GetUnreadMessages", conversationId));
        Object message = unread.get(0);
        for (String property : List.of("Id", "Text", "Data", "DataType", "AuthorId", "ConversationId", "CreateDate",
                "UpdateDate", "Recipients", "Deleted")) {
            print("  message's " + property, host.get(bob, message, property));
        }
        // ВСтроку is the Russian name of ToString, which is called below by its English name on
        // the conversation.
        print("  message's ToString", host.call(bob, message, "ВСтроку"));
        Object conversation = host.callEcs(bob, "GetConversation", conversationId);
        for (String property : List.of("Id", "Title", "Key", "Visible", "Kind", "MemberIds")) {
            print("  conversation's " + property, host.get(bob, conversation, property));
        }
        print("  conversation's ToString", host.call(bob, conversation, "ToString"));

        print("EditMessage(id, Undefined, \"Hello, Bob!\")",
                host.callEcs(alice, "EditMessage", firstId, UNDEFINED, "Hello, Bob!"));
        print("GetMessages", host.callEcs(bob, "GetMessages", conversationId));
        // The limit 10 is passed as a BigDecimal, as an xBSL number, with secondId as the message
        // to start from.
        print("GetMessages before the second",
                host.callEcs(bob, "GetMessages", conversationId, BigDecimal.TEN, secondId));
        host.callEcs(bob, "SetLastReadMessage", conversationId, secondId);
        print("SetLastReadMessage, then GetUnreadMessages", host.callEcs(bob, "GetUnreadMessages", conversationId));
        host.callEcs(alice, "DeleteMessage", secondId);
        // The deleted message is looked up again to print what GetMessage gives for its id.
        print("DeleteMessage, then GetMessage", host.callEcs(alice, "GetMessage", secondId));
        print("GetConversation by key", host.callEcs(alice, "GetConversation", "lunch"));
        // The second id is random and matches no conversation, so the output shows how an unknown
        // id is treated.
        print("GetConversations", host.callEcs(alice, "GetConversations", array(conversationId, UUID.randomUUID())));
        print("CreatePrivateConversation", host.callEcs(alice, "CreatePrivateConversation", bobId));
        // The same pair asks from the other side, to print the id this second call gives.
        print("CreatePrivateConversation again", host.callEcs(bob, "CreatePrivateConversation", aliceId));
        host.callEcs(alice, "EditConversation", conversationId, array(bobId), "Dinner");
        print("EditConversation, then GetConversation", host.callEcs(alice, "GetConversation", conversationId));
        // Waits up to one second for messages new to Bob, then up to 200 ms, to show what a
        // repeated wait returns.
        print("Bob's AwaitNewMessages", host.callEcs(bob, "AwaitNewMessages", Duration.ofSeconds(1)));
        print("Bob's AwaitNewMessages again", host.callEcs(bob, "AwaitNewMessages", Duration.ofMillis(200)));

        // Constructor 0 with no arguments gives bare parameters, whose ApplicationId and, by a
        // Russian name, a key property are then set through the host.
        Object emptyParams = host.create(alice, EcsAppParamsType.INSTANCE, 0);
        print("new EcsAppParams()", host.call(alice, emptyParams, "ToString"));
        host.set(alice, emptyParams, "ApplicationId", aliceId);
        host.set(alice, emptyParams, "ОткрытыйКлюч", "a key");
        print("  with its properties set", host.call(alice, emptyParams, "ToString"));
        // Constructor 1 takes the application id and the public key directly.
        Object params = host.create(alice, EcsAppParamsType.INSTANCE, 1, aliceId, "another key");
        print("new EcsAppParams(id, key): PublicKey", host.get(alice, params, "PublicKey"));
        String publicKey = base64(host.get(alice, keys, "PublicKey"));
        String privateKey = base64(host.get(alice, keys, "PrivateKey"));
        // Constructor 1 of EcsIbKeys is given both keys as the Base64 text made by base64(), and
        // the comparison prints whether the public key comes back equal.
        Object fromStrings = host.create(alice, EcsIbKeysType.INSTANCE, 1, publicKey, privateKey);
        print("new EcsIbKeys(strings): same public key", host.get(alice, fromStrings, "PublicKey")
                .equals(host.get(alice, keys, "PublicKey")));
        // Constructor 2 takes the keys as ByteString; the private key is then set to bytes 5 and
        // 6, whose Base64 is "BQY=", the text printed if the setter keeps it.
        Object fromBytes = host.create(alice, EcsIbKeysType.INSTANCE, 2, bytes(1, 2), bytes(3, 4));
        host.set(alice, fromBytes, "PrivateKey", bytes(5, 6));
        print("new EcsIbKeys(bytes), PrivateKey set: PrivateKey", base64(host.get(alice, fromBytes, "PrivateKey")));

        try {
            // Only IllegalStateException is caught, so any other exception from the setter ends
            // run.
            host.set(alice, message, "Text", "changed");
        } catch (IllegalStateException e) {
            print("Setting the read-only EcsMessage.Text fails", e);
        }
        // Alice disconnects by the English name, Bob by the Russian one.
        host.callEcs(alice, "Disconnect");
        host.callEcs(bob, "Отключиться");
        System.out.println("Both disconnected");
    }

    /**
     * Returns its argument so a step can be printed and its result used in one expression.
     */
    private static Object print(String step, Object result) {
        System.out.println(step + ": " + result);
        return result;
    }

    private static G5ReadableArray<UUID> array(UUID... ids) {
        // Wraps the ids into the xBSL array type that the Ecs methods take for members and ids.
        return new G5ReadableArray<>(List.of(ids));
    }

    private static ByteString bytes(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            // Each int is narrowed to a byte, keeping only its low eight bits, so 256 would become
            // 0.
            bytes[i] = (byte) values[i];
        }
        return ByteString.copyFrom(bytes);
    }

    private static String base64(Object bytes) {
        // Throws ClassCastException if the value is not a ByteString.
        return Base64.getEncoder().encodeToString(((ByteString) bytes).toByteArray());
    }
}
