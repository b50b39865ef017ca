// Stand-in for the host's xBSL runtime API: a running xBSL program.
package com.e1c.g5rt.xbsl.api;

public interface IBslProcess {
}
