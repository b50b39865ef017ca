// Stand-in for the host's byte strings.
module com.e1c.g5rt.bytes {
    exports com.e1c.g5rt.bytes;
}
