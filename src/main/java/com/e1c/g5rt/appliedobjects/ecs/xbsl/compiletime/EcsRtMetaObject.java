/*
 * Runtime dispatcher for the top-level messaging service object. getInstance supplies the object,
 * and callMethodN maps each method number to a call on an IEcsBslInterface implementation, casting
 * the untyped script arguments in params to the Java types that interface expects. The method list
 * is built from EcsCtMetaObject.INSTANCE, so case numbers follow the order of its compile-time
 * method list. Void operations return null to the script. No properties are defined here, only
 * methods and the instance accessor.
 */
package com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.collections.iface.IG5ReadableArray;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.IMetaMethod;
import com.e1c.g5rt.xbsl.api.MetaObjectBase;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaConstructorInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaMethodInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaPropertyInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.MetaUtils;

import java.util.List;
import java.util.UUID;

import org.threeten.bp.Duration;

public final class EcsRtMetaObject extends MetaObjectBase
    implements IMetaMethodInvocationDemux, IMetaPropertyInvocationDemux, IMetaConstructorInvocationDemux
{
    private final List<IMetaMethod> methods;

    /**
     * Raw type, so arguments typed by its generic parameters, such as key pairs or application
     * params, can be passed from params as plain Object without a cast.
     */
    private final IEcsBslInterface impl;

    public EcsRtMetaObject(final IEcsBslInterface impl)
    {
        this.impl = impl;
        methods = createMethodsList(0, EcsCtMetaObject.INSTANCE.getPermanentMetaMethods());
    }

    public G5TypeSpec owner()
    {
        return EcsCtMetaObject.OWNER;
    }

    /**
     * Returns the implementation's instance for the given process without caching it here.
     */
    public Object getInstance(IBslProcess bslProcess) {
        return impl.getInstance(bslProcess);
    }

    /* Методы */

    @Override
    public List<? extends IMetaMethod> getPermanentMetaMethods()
    {
        return methods;
    }

    /**
     * A wrong argument type surfaces as ClassCastException from the casts. Every case except 3
     * passes a timeout Duration as its last argument: params[4] for case 0, params[0] for case 14
     * and params[8] for case 5.
     */
    public Object callMethodN(final int number,
                              final Object receiver,
                              final Object[] params,
                              final IBslProcess bslProcess)
    {
        switch (number)
        {
            case 0:
            {
                impl.connect(receiver, (String)(params[0]), (String)(params[1]), (String)(params[2]), (String)(params[3]),
                             (Duration) params[4], bslProcess);
                return null;
            }
            case 1:
            {
                // Second connect overload: params[1] is passed uncast as the connection parameters
                // object, so the five-argument overload is chosen rather than the keystore one.
                impl.connect(receiver, (String)(params[0]), params[1], (Duration) params[2], bslProcess);
                return null;
            }
            case 2:
            {
                impl.connectWithoutCertificateCheck(receiver, (String)(params[0]), (Duration) params[1], bslProcess);
                return null;
            }

            case 3:
            {
                impl.disconnect(receiver, bslProcess);
                return null;
            }

            case 4:
            {
                return impl.createApplication(
                    receiver, params[0], (UUID) params[1], (String)(params[2]), (String)(params[3]),
                    (String)(params[4]), (String)(params[5]), (String)(params[6]), (Duration) params[7]
                );
            }

            case 5:
            {
                return impl.updateApplication(
                    receiver, (UUID) params[0], params[1], (UUID) params[2], (String)(params[3]),
                    (String)(params[4]), (String)(params[5]), (String)(params[6]), (String)(params[7]),
                    (Duration) params[8]
                );
            }

            case 6:
            {
                // params[5] is unboxed to the primitive isPrivileged, so a null there throws
                // NullPointerException. params[0] and params[4] go through uncast as the key pair
                // and the application params.
                return impl.authenticate(receiver, params[0], (UUID) params[1],
                                         (String)(params[2]), (String)(params[3]), params[4],
                                         (Boolean)(params[5]), (Duration) params[6]);
            }

            case 7:
            {
                // Because of erasure, the cast to IG5ReadableArray<UUID> does not check element
                // types. As in authenticate, params[3] is unboxed to a primitive boolean.
                return impl.createConversation(receiver, (IG5ReadableArray<UUID>) params[0],
                                               (String)(params[1]), (String)(params[2]), (Boolean)(params[3]),
                                               (Duration) params[4]);
            }

            case 8:
            {
                return impl.createPrivateConversation(receiver, (UUID) params[0], params[1], (Duration) params[2]);
            }

            case 9:
            {
                impl.updateConversation(receiver, (UUID) params[0], (IG5ReadableArray<UUID>) params[1],
                                        (String)(params[2]), (Duration) params[3]);
                return null;
            }

            case 10:
            {
                return impl.getConversationById(receiver, params[0], (Duration) params[1]);
            }

            case 11:
            {
                return impl.getConversationsByIds(receiver, (IG5ReadableArray<UUID>) params[0], (Duration) params[1]);
            }

            case 12:
            {
                // params[0] passes through MetaUtils.undefToNull before the Boolean cast.
                // getUnreadConversations takes a nullable Boolean, unlike the primitive flag of
                // createConversation. The limit is converted with MetaUtils.asLong.
                return impl.getUnreadConversations(receiver, (Boolean) MetaUtils.undefToNull(params[0]),
                                                   MetaUtils.asLong(params[1], 1), (Duration) params[2]);
            }

            case 13:
            {
                return impl.getUnreadConversationMessages(receiver, (UUID) params[0],
                                                          MetaUtils.asLong(params[1], 1), (Duration) params[2]);
            }

            case 14:
            {
                return impl.awaitNewMessages(receiver, (Duration) params[0]);
            }

            case 15:
            {
                return impl.getConversationMessage(receiver, (UUID) params[0], (Duration) params[1]);
            }

            case 16:
            {
                return impl.getConversationMessages(receiver, (UUID) params[0], MetaUtils.asLong(params[1], 1),
                                                    params[2], (Duration) params[3]);
            }

            case 17:
            {
                return impl.createMessage(
                    receiver, (UUID) params[0], params[1], (String)(params[2]),
                    (String)(params[3]), (String)(params[4]), (Duration) params[5]
                );
            }

            case 18:
            {
                // The argument order differs from the script's. params[1] is passed last as
                // recipients, while params[2], params[3] and params[4] become the new text, data
                // and data type.
                return impl.editMessage(
                    receiver, (UUID) params[0], params[2], params[3], params[4], params[1], (Duration) params[5]
                );
            }

            case 19:
            {
                impl.deleteMessage(receiver, (UUID) params[0], (Duration) params[1]);
                return null;
            }

            case 20:
            {
                impl.setLastReadMessage(receiver, (UUID) params[0], (UUID) params[1], (Duration) params[2]);
                return null;
            }

            case 21:
            {
                return impl.requestActivationCode(receiver, (String)(params[0]), (Duration) params[1]);
            }

            default:
            {
                // An unknown number, such as 22, throws IllegalStateException with message "22".
                throw new IllegalStateException(Integer.toString(number));
            }
        }
    }
}
