// Stand-in for the host's xBSL compiler API: a method known at compile time.
package com.e1c.g5rt.xbsl.api;

import com.e1c.g5rt.utils.common.Term;

public interface ICompileTimeMetaMethod extends IParameterCollection {

    Term name();
}
