// Stand-in for the host's xBSL type system: an array of the language as the runtime hands it over.
package com.e1c.g5rt.types.collections.iface;

public interface IG5ReadableArray<T> extends Iterable<T> {
}
