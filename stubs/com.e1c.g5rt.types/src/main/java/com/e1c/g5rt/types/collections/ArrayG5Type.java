// Stand-in for the host's xBSL type system: the generic type Array.
package com.e1c.g5rt.types.collections;

public final class ArrayG5Type extends ReadableArrayG5Type {

    public static final ArrayG5Type INSTANCE = new ArrayG5Type();

    private ArrayG5Type() {
        super("Array");
    }
}
