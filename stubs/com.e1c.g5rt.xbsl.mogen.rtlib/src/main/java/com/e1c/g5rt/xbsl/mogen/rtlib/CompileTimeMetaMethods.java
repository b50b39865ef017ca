// Stand-in for the host's meta-object generator runtime library: compile-time methods as the generated code declares them.
package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;

import java.util.Collection;
import java.util.Set;

public final class CompileTimeMetaMethods {

    /** A method; returnTypes is null for a method without a result. */
    private record Method(G5TypeSpec owner, Term name, IG5Type declaringType, Set<IG5Type> returnTypes,
                         Collection[] parameterTypes, String[][] parameterNames, Object[] defaultValues,
                         Set[] parameterAnnotations, Set<?> eventTypes) implements ICompileTimeMetaMethod {
    }

    private CompileTimeMetaMethods() {
    }

    public static ICompileTimeMetaMethod meth(G5TypeSpec owner, Term name, IG5Type declaringType,
                                              Set<IG5Type> returnTypes, Collection[] parameterTypes,
                                              String[][] parameterNames, Object[] defaultValues,
                                              Set[] parameterAnnotations, Set<?> eventTypes) {
        return new Method(owner, name, declaringType, returnTypes, parameterTypes, parameterNames, defaultValues,
                parameterAnnotations, eventTypes);
    }

    public static ICompileTimeMetaMethod meth(G5TypeSpec owner, Term name, IG5Type declaringType,
                                              Set<IG5Type> returnTypes, Set<?> eventTypes) {
        return meth(owner, name, declaringType, returnTypes, new Collection[0], new String[0][], new Object[0],
                new Set[0], eventTypes);
    }

    public static ICompileTimeMetaMethod meth(G5TypeSpec owner, Term name, IG5Type declaringType,
                                              Set<?> eventTypes) {
        return meth(owner, name, declaringType, null, eventTypes);
    }
}
