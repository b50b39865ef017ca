/*
 * Serves a message object's members to running scripts by number, forwarding every property read
 * and the single method to an IEcsMessageBslInterface implementation supplied at construction. Its
 * method and property lists are derived from EcsMessageCtMetaObject.INSTANCE. The case numbers in
 * callMethodN and getPropertyN follow the order of that object's descriptor lists. Writes are
 * rejected for every property.
 */
package com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.IMetaMethod;
import com.e1c.g5rt.xbsl.api.IMetaProperty;
import com.e1c.g5rt.xbsl.api.MetaObjectBase;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaConstructorInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaMethodInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaPropertyInvocationDemux;

import java.util.List;

public final class EcsMessageRtMetaObject extends MetaObjectBase
    implements IMetaMethodInvocationDemux, IMetaPropertyInvocationDemux, IMetaConstructorInvocationDemux
{
    private final List<IMetaMethod> methods;
    private final List<IMetaProperty> properties;

    /**
     * Raw type, so the receiver Object is passed straight to the typed getters without casts.
     */
    private final IEcsMessageBslInterface impl;

    public EcsMessageRtMetaObject(final IEcsMessageBslInterface impl)
    {
        this.impl = impl;
        methods = createMethodsList(0, EcsMessageCtMetaObject.INSTANCE.getPermanentMetaMethods());
        properties = createPropertiesList(EcsMessageCtMetaObject.INSTANCE);
    }

    public G5TypeSpec owner()
    {
        return EcsMessageCtMetaObject.OWNER;
    }

    /* Методы */

    @Override
    public List<? extends IMetaMethod> getPermanentMetaMethods()
    {
        return methods;
    }

    /**
     * Only number 0 exists, ToString, and it does not use params or bslProcess. Any other number,
     * such as 1, throws IllegalStateException whose message is that number as text, "1".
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
                return impl.toString(receiver);
            }

            default:
            {
                throw new IllegalStateException(Integer.toString(number));
            }
        }
    }

    /* Свойства */

    @Override
    public List<? extends IMetaProperty> getPermanentMetaProperties()
    {
        return properties;
    }

    /**
     * Numbers follow the property order in EcsMessageCtMetaObject, from 0 for Id through 9 for
     * Deleted. A number outside 0 to 9 throws IllegalStateException with the number as its
     * message.
     */
    public Object getPropertyN(final int number,
                               final Object receiver,
                               final IBslProcess bslProcess)
    {
        switch (number)
        {
            case 0:
            {
                return impl.getId(receiver);
            }
            case 1:
            {
                return impl.getText(receiver);
            }
            case 2:
            {
                return impl.getData(receiver);
            }
            case 3:
            {
                return impl.getDataType(receiver);
            }
            case 4:
            {
                return impl.getAuthorId(receiver);
            }
            case 5:
            {
                return impl.getConversationId(receiver);
            }
            case 6:
            {
                return impl.getCreateDate(receiver);
            }
            case 7:
            {
                return impl.getUpdateDate(receiver);
            }
            case 8:
            {
                return impl.getRecipients(receiver);
            }
            case 9:
            {
                // getDeleted returns a primitive boolean, which is boxed to Boolean because this
                // method returns Object.
                return impl.getDeleted(receiver);
            }

            default:
            {
                throw new IllegalStateException(Integer.toString(number));
            }
        }
    }

    // All properties are read-only
    public void setPropertyN(final int number,
                             final Object receiver,
                             final Object value,
                             final IBslProcess bslProcess)
    {
        // Throws for every number, including the valid ones 0 to 9, so a write to Text fails with
        // message "1".
        throw new IllegalStateException(Integer.toString(number));
    }
}
