// Stand-in for the host module com.e1c.g5rt.xbsl.mogen.annotations: required, nothing in it is used.
module com.e1c.g5rt.xbsl.mogen.annotations {
}
