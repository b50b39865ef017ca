// Stand-in for the host's Collaboration System types: the type Ecs.
package com.e1c.g5rt.appliedobjects.ecs.common;

import com.e1c.g5rt.types.G5TypeSpec;

public final class EcsType {

    public static final G5TypeSpec INSTANCE = new G5TypeSpec("Ecs");
}
