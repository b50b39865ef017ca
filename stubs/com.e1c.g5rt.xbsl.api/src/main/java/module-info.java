// Stand-in for the host's xBSL compiler and runtime API.
module com.e1c.g5rt.xbsl.api {
    requires transitive com.e1c.g5rt.types;
    requires transitive com.e1c.g5rt.xbsl.utils;
    requires transitive com.google.common;

    exports com.e1c.g5rt.xbsl.api;
}
