// Stand-in for the host's xBSL type system: the generic type ReadableArray.
package com.e1c.g5rt.types.collections;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;

import java.util.Arrays;
import java.util.Set;

public class ReadableArrayG5Type extends G5TypeSpec {

    public static final ReadableArrayG5Type INSTANCE = new ReadableArrayG5Type("ReadableArray");

    protected ReadableArrayG5Type(String name) {
        super(name);
    }

    public IG5Type specialize(Set... elementTypes) {
        return new G5TypeSpec(this + "<" + Arrays.toString(elementTypes) + ">");
    }
}
