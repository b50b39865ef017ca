// Stand-in for the host's xBSL type system: the type Uuid.
package com.e1c.g5rt.types.base;

import com.e1c.g5rt.types.G5TypeSpec;

public final class UuidG5Type {

    public static final G5TypeSpec INSTANCE = new G5TypeSpec("Uuid");
}
