// Stand-in for the runtime's Collaboration System client and server: the value EcsConversation.
package com.e1c.g5rt.appliedobjects.ecs.runtime;

import com.e1c.g5rt.types.collections.iface.G5ReadableArray;

import java.util.UUID;

/** A conversation as the server holds it at one moment. */
public record EcsConversation(UUID id, String title, String key, boolean visible, Kind kind,
                              G5ReadableArray<UUID> memberIds) {

    /** The value of the type EcsConversationKind. */
    public enum Kind {
        PRIVATE, GROUP
    }
}
