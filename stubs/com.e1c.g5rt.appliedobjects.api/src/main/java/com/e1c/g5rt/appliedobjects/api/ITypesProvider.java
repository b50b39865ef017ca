// Stand-in for the host's applied objects API: the types that an environment part provides.
package com.e1c.g5rt.appliedobjects.api;

import com.e1c.g5rt.types.G5TypeSpec;

import java.util.List;

public interface ITypesProvider {

    List<G5TypeSpec> getTypes();
}
