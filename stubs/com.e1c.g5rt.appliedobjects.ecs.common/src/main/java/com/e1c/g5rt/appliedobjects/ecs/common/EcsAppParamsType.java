// Stand-in for the host's Collaboration System types: the type EcsAppParams.
package com.e1c.g5rt.appliedobjects.ecs.common;

import com.e1c.g5rt.types.G5TypeSpec;

public final class EcsAppParamsType {

    public static final G5TypeSpec INSTANCE = new G5TypeSpec("EcsAppParams");
}
