// Stand-in for the host's xBSL type system: the array that the runtime returns.
package com.e1c.g5rt.types.collections.iface;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;

public final class G5ReadableArray<T> extends AbstractList<T> implements IG5ReadableArray<T> {

    private final List<T> elements;

    public G5ReadableArray(Collection<? extends T> elements) {
        this.elements = List.copyOf(elements);
    }

    @Override
    public T get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }
}
