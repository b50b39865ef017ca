// Stand-in for the host's xBSL type system: a type of the language.
package com.e1c.g5rt.types;

public interface IG5Type {
}
