// Stand-in for the host's applied objects API: a part of the compiler's environment.
package com.e1c.g5rt.appliedobjects.api;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaObject;

public interface ICtEnvironmentPart {

    ITypesProvider getTypesProvider();

    /** The compile-time meta-object of a provided type, null for another type. */
    ICompileTimeMetaObject getMetaObject(G5TypeSpec type);
}
