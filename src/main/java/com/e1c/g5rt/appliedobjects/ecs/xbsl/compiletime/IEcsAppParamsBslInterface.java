/*
 * Contract for creating application params, either empty or from an id and a public key, and for
 * reading, writing and printing their two fields.
 */
package com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime;

import java.util.UUID;

public interface IEcsAppParamsBslInterface<TEcsAppParams> {

    TEcsAppParams constructorEmpty();

    TEcsAppParams constructorWithParameters(UUID applicationId, String applicationPublicKey);

    String toString(TEcsAppParams appParams);

    UUID getApplicationId(TEcsAppParams appParams);

    void setApplicationId(TEcsAppParams appParams, UUID applicationId);

    String getApplicationPublicKey(TEcsAppParams appParams);

    void setApplicationPublicKey(TEcsAppParams appParams, String applicationPublicKey);
    
}
