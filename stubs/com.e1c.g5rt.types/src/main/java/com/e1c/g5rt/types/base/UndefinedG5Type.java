// Stand-in for the host's xBSL type system: the type Undefined and its value.
package com.e1c.g5rt.types.base;

import com.e1c.g5rt.types.G5TypeSpec;

public final class UndefinedG5Type {

    public static final G5TypeSpec INSTANCE = new G5TypeSpec("Undefined");

    public static final Object VALUE_INSTANCE = new Object() {
        @Override
        public String toString() {
            return "Undefined";
        }
    };
}
