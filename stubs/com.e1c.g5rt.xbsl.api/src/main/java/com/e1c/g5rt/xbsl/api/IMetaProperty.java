// Stand-in for the host's xBSL runtime API: a property of a type at run time.
package com.e1c.g5rt.xbsl.api;

public interface IMetaProperty {

    /** The number that the runtime passes to the meta-object to call this property. */
    int number();

    ICompileTimeMetaProperty compileTime();
}
