// Stand-in for the host's meta-object generator runtime library: argument conversions of the generated code.
package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.types.base.UndefinedG5Type;

import java.math.BigDecimal;

public final class MetaUtils {

    private MetaUtils() {
    }

    public static Object undefToNull(Object value) {
        return value == UndefinedG5Type.VALUE_INSTANCE ? null : value;
    }

    /** A Number argument as a long; parameterNumber names the parameter when it is not a whole number. */
    public static long asLong(Object value, int parameterNumber) {
        try {
            return new BigDecimal(((Number) value).toString()).longValueExact();
        } catch (ArithmeticException e) {
            throw new IllegalArgumentException("Parameter " + parameterNumber + " is not a whole number: " + value, e);
        }
    }
}
