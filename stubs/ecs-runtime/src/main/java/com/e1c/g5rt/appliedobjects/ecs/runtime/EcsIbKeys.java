// Stand-in for the runtime's Collaboration System client and server: the value EcsIbKeys, an application's key pair.
package com.e1c.g5rt.appliedobjects.ecs.runtime;

import com.e1c.g5rt.bytes.ByteString;

public final class EcsIbKeys {

    ByteString publicKey;

    ByteString privateKey;

    EcsIbKeys(ByteString publicKey, ByteString privateKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }
}
