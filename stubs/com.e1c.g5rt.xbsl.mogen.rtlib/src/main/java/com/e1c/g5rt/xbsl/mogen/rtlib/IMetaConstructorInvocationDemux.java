// Stand-in for the host's meta-object generator runtime library: how the runtime calls constructors by number.
package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.xbsl.api.IBslProcess;

public interface IMetaConstructorInvocationDemux {

    default Object create(IG5Type owner, int constructorNumber, Object[] params, IBslProcess bslProcess) {
        throw new IllegalStateException(Integer.toString(constructorNumber));
    }
}
