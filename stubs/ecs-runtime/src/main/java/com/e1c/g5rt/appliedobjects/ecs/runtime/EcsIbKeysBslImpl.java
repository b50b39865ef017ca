// Stand-in for the runtime's Collaboration System client and server: the members of EcsIbKeys.
package com.e1c.g5rt.appliedobjects.ecs.runtime;

import com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime.IEcsIbKeysBslInterface;
import com.e1c.g5rt.bytes.ByteString;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

public final class EcsIbKeysBslImpl implements IEcsIbKeysBslInterface<EcsIbKeys> {

    @Override
    public EcsIbKeys constructorWithGenKey() {
        try {
            KeyPair pair = KeyPairGenerator.getInstance("EC").generateKeyPair();
            return constructorByBytes(ByteString.copyFrom(pair.getPublic().getEncoded()),
                    ByteString.copyFrom(pair.getPrivate().getEncoded()));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public EcsIbKeys constructorByStrings(String publicKey, String privateKey) {
        return constructorByBytes(ByteString.copyFrom(Base64.getDecoder().decode(publicKey)),
                ByteString.copyFrom(Base64.getDecoder().decode(privateKey)));
    }

    @Override
    public EcsIbKeys constructorByBytes(ByteString publicKey, ByteString privateKey) {
        return new EcsIbKeys(publicKey, privateKey);
    }

    @Override
    public ByteString getPublicKey(EcsIbKeys keys) {
        return keys.publicKey;
    }

    @Override
    public void setPublicKey(EcsIbKeys keys, ByteString value) {
        keys.publicKey = value;
    }

    @Override
    public ByteString getPrivateKey(EcsIbKeys keys) {
        return keys.privateKey;
    }

    @Override
    public void setPrivateKey(EcsIbKeys keys, ByteString value) {
        keys.privateKey = value;
    }
}
