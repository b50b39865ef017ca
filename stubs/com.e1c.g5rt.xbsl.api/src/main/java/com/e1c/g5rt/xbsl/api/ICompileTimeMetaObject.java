// Stand-in for the host's xBSL compiler API: the members of a type known at compile time.
package com.e1c.g5rt.xbsl.api;

import java.util.List;

public interface ICompileTimeMetaObject {

    List<? extends ICompileTimeMetaMethod> getPermanentMetaMethods();

    List<? extends ICompileTimeMetaProperty> getPermanentMetaProperties();

    List<? extends IParameterCollection> getMetaConstructors();
}
