// Stand-in for the host's applied objects API.
module com.e1c.g5rt.appliedobjects.api {
    requires transitive com.e1c.g5rt.xbsl.api;

    exports com.e1c.g5rt.appliedobjects.api;
}
