// Stand-in for the host's Collaboration System types: the types that have meta-objects.
package com.e1c.g5rt.appliedobjects.ecs.common;

import com.e1c.g5rt.appliedobjects.api.ITypesProvider;
import com.e1c.g5rt.types.G5TypeSpec;

import java.util.List;

public final class EcsTypesProvider implements ITypesProvider {

    public static final EcsTypesProvider INSTANCE = new EcsTypesProvider();

    @Override
    public List<G5TypeSpec> getTypes() {
        return List.of(EcsType.INSTANCE, EcsAppParamsType.INSTANCE, EcsIbKeysType.INSTANCE, EcsMessageType.INSTANCE,
                EcsConversationType.INSTANCE);
    }
}
