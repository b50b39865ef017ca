// Stand-in for the host's meta-object generator runtime library: how the runtime calls methods by number.
package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.xbsl.api.IBslProcess;

public interface IMetaMethodInvocationDemux {

    default Object callMethodN(int number, Object receiver, Object[] params, IBslProcess bslProcess) {
        throw new IllegalStateException(Integer.toString(number));
    }
}
