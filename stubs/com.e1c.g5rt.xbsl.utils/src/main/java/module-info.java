// Stand-in for the host's xBSL utilities.
module com.e1c.g5rt.xbsl.utils {
    exports com.e1c.g5rt.utils.common;
}
