// Stand-in for the host's Collaboration System types.
module com.e1c.g5rt.appliedobjects.ecs.common {
    requires transitive com.e1c.g5rt.appliedobjects.api;

    exports com.e1c.g5rt.appliedobjects.ecs.common;
}
