// Stand-in for the host's xBSL utilities: a name in English and in Russian.
package com.e1c.g5rt.utils.common;

public record Term(String english, String russian) {

    public static Term term(String english, String russian) {
        return new Term(english, russian);
    }
}
