// Stand-in for the host's xBSL runtime API: a constructor of a type at run time.
package com.e1c.g5rt.xbsl.api;

public interface IMetaConstructor {

    /** The number that the runtime passes to the meta-object to call this constructor. */
    int number();

    IParameterCollection compileTime();
}
