// Stand-in for the host's xBSL compiler API: a type with no members unless a subclass gives them.
package com.e1c.g5rt.xbsl.api;

import java.util.List;

public abstract class CompileMetaObjectBase implements ICompileTimeMetaObject {

    @Override
    public List<? extends ICompileTimeMetaMethod> getPermanentMetaMethods() {
        return List.of();
    }

    @Override
    public List<? extends ICompileTimeMetaProperty> getPermanentMetaProperties() {
        return List.of();
    }

    @Override
    public List<? extends IParameterCollection> getMetaConstructors() {
        return List.of();
    }
}
