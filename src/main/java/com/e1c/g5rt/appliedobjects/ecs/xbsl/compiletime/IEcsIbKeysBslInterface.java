/*
 * Creates key pair objects, freshly generated or from public and private keys given as strings or
 * ByteString values, and gets or sets each key as a ByteString.
 */
package com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime;

import com.e1c.g5rt.bytes.ByteString;

public interface IEcsIbKeysBslInterface<TEcsIbKeys>
{
    TEcsIbKeys constructorWithGenKey();
    TEcsIbKeys constructorByStrings(String publicKey, String privateKey);
    TEcsIbKeys constructorByBytes(ByteString publicKey, ByteString privateKey);

    ByteString getPublicKey(TEcsIbKeys key);
    void setPublicKey(TEcsIbKeys key, ByteString value);

    ByteString getPrivateKey(TEcsIbKeys key);
    void setPrivateKey(TEcsIbKeys key, ByteString value);
}
