// Stand-in for the host's security types.
module com.e1c.g5rt.appliedobjects.security.common {
    requires transitive com.e1c.g5rt.types;

    exports com.e1c.g5rt.appliedobjects.security.common;
}
