// Stand-in for the runtime's Collaboration System client and server: the members of EcsAppParams.
package com.e1c.g5rt.appliedobjects.ecs.runtime;

import com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime.IEcsAppParamsBslInterface;

import java.util.UUID;

public final class EcsAppParamsBslImpl implements IEcsAppParamsBslInterface<EcsAppParams> {

    @Override
    public EcsAppParams constructorEmpty() {
        return new EcsAppParams(new UUID(0, 0), "");
    }

    @Override
    public EcsAppParams constructorWithParameters(UUID applicationId, String publicKey) {
        return new EcsAppParams(applicationId, publicKey);
    }

    @Override
    public String toString(EcsAppParams appParams) {
        return appParams.toString();
    }

    @Override
    public UUID getApplicationId(EcsAppParams appParams) {
        return appParams.applicationId;
    }

    @Override
    public void setApplicationId(EcsAppParams appParams, UUID applicationId) {
        appParams.applicationId = applicationId;
    }

    @Override
    public String getApplicationPublicKey(EcsAppParams appParams) {
        return appParams.publicKey;
    }

    @Override
    public void setApplicationPublicKey(EcsAppParams appParams, String publicKey) {
        appParams.publicKey = publicKey;
    }
}
