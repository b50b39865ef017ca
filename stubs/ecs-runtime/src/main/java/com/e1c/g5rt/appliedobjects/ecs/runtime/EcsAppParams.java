// Stand-in for the runtime's Collaboration System client and server: the value EcsAppParams.
package com.e1c.g5rt.appliedobjects.ecs.runtime;

import java.util.UUID;

public final class EcsAppParams {

    UUID applicationId;

    String publicKey;

    EcsAppParams(UUID applicationId, String publicKey) {
        this.applicationId = applicationId;
        this.publicKey = publicKey;
    }

    @Override
    public String toString() {
        return "EcsAppParams[applicationId=" + applicationId + ", publicKey=" + publicKey + "]";
    }
}
