// Stand-in for the host's Collaboration System types: the type EcsConversation.
package com.e1c.g5rt.appliedobjects.ecs.common;

import com.e1c.g5rt.types.G5TypeSpec;

public final class EcsConversationType {

    public static final G5TypeSpec INSTANCE = new G5TypeSpec("EcsConversation");
}
