// Stand-in for the host's security types: the type SecureConnectionParams.
package com.e1c.g5rt.appliedobjects.security.common;

import com.e1c.g5rt.types.G5TypeSpec;

public final class SecureConnectionParamsType {

    public static final G5TypeSpec INSTANCE = new G5TypeSpec("SecureConnectionParams");
}
