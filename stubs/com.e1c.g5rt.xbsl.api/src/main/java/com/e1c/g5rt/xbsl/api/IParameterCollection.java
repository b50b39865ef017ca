// Stand-in for the host's xBSL compiler API: the parameters of a method or a constructor.
package com.e1c.g5rt.xbsl.api;

public interface IParameterCollection {

    /** Each parameter's English and Russian name. */
    String[][] parameterNames();

    Object[] defaultValues();
}
