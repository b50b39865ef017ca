// Stand-in for the runtime's Collaboration System client and server: the object Ecs of one xBSL process.
package com.e1c.g5rt.appliedobjects.ecs.runtime;

import java.util.UUID;

public final class Ecs {

    /** The server address while connected, else null. */
    String serverAddress;

    /** The logged in user's Collaboration System id, else null. */
    UUID userId;
}
