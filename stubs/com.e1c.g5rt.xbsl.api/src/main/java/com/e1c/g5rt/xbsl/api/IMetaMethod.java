// Stand-in for the host's xBSL runtime API: a method of a type at run time.
package com.e1c.g5rt.xbsl.api;

public interface IMetaMethod {

    /** The number that the runtime passes to the meta-object to call this method. */
    int number();

    ICompileTimeMetaMethod compileTime();
}
