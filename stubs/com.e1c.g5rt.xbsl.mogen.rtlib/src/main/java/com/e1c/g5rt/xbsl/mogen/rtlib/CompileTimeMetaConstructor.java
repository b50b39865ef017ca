// Stand-in for the host's meta-object generator runtime library: a compile-time constructor as the generated code declares it.
package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.xbsl.api.IParameterCollection;

import java.util.Collection;
import java.util.Set;

public record CompileTimeMetaConstructor(G5TypeSpec owner, Collection[] parameterTypes, String[][] parameterNames,
                                         Object[] defaultValues, Set[] parameterAnnotations, Set<?> eventTypes)
        implements IParameterCollection {

    public static CompileTimeMetaConstructor ctor(G5TypeSpec owner, Set<?> eventTypes) {
        return ctor(owner, new Collection[0], new String[0][], new Object[0], new Set[0], eventTypes);
    }

    public static CompileTimeMetaConstructor ctor(G5TypeSpec owner, Collection[] parameterTypes,
                                                  String[][] parameterNames, Object[] defaultValues,
                                                  Set[] parameterAnnotations, Set<?> eventTypes) {
        return new CompileTimeMetaConstructor(owner, parameterTypes, parameterNames, defaultValues,
                parameterAnnotations, eventTypes);
    }
}
