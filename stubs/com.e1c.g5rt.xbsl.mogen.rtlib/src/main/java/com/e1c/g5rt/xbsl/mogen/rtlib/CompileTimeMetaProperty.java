// Stand-in for the host's meta-object generator runtime library: a compile-time property as the generated code declares it.
package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaProperty;

import java.util.Set;

public record CompileTimeMetaProperty(G5TypeSpec owner, Term name, Term similarName, Set<IG5Type> types,
                                      boolean withLiveImpl, Set<?> eventTypes) implements ICompileTimeMetaProperty {

    public static CompileTimeMetaProperty prop(G5TypeSpec owner, Term name, Term similarName, Set<IG5Type> types,
                                               boolean withLiveImpl, Set<?> eventTypes) {
        return new CompileTimeMetaProperty(owner, name, similarName, types, withLiveImpl, eventTypes);
    }
}
