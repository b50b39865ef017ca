// Stand-in for the host's xBSL type system.
module com.e1c.g5rt.types {
    requires transitive org.threeten.bp;

    exports com.e1c.g5rt.types;
    exports com.e1c.g5rt.types.base;
    exports com.e1c.g5rt.types.collections;
    exports com.e1c.g5rt.types.collections.iface;
}
