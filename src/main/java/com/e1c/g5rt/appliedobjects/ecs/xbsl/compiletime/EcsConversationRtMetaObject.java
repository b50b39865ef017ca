/*
 * Runs EcsConversation members at run time by mapping a numeric method or property index onto the
 * matching call of an IEcsConversationBslInterface. Its lists are derived from
 * EcsConversationCtMetaObject.INSTANCE, so the case numbers follow that class's declaration order.
 * Property writes always fail.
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

/**
 * Runtime meta-object implementation for {@code EcsConversation} object
 */
public final class EcsConversationRtMetaObject
        extends MetaObjectBase
        implements IMetaMethodInvocationDemux, IMetaPropertyInvocationDemux, IMetaConstructorInvocationDemux {

	private final List<IMetaMethod> methods;
	private final List<IMetaProperty> properties;
	/**
	 * Target of every getter and ToString call, held for the lifetime of this meta-object.
	 */
	private final IEcsConversationBslInterface impl;

	public EcsConversationRtMetaObject(
	        IEcsConversationBslInterface impl
	) {
		super();
		this.impl = impl;
		this.methods = createMethodsList(0, EcsConversationCtMetaObject.INSTANCE.getPermanentMetaMethods());
		// No constructor list is built, matching the compile-time object, which declares none.
		this.properties = createPropertiesList(EcsConversationCtMetaObject.INSTANCE);
	}

	public G5TypeSpec owner() {
		return EcsConversationCtMetaObject.OWNER;
	}

	@Override
	public List<? extends IMetaMethod> getPermanentMetaMethods() {
		return this.methods;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Object callMethodN(
	        int number,
	        Object self,
	        Object[] arguments,
	        IBslProcess bslProcess
	) {
		switch (number) {
			// Method "ToString" (ВСтроку)
			case 0:
				// Forwards only self; arguments and bslProcess are not passed on.
				return impl.toString(self);
			default:
				throw new IllegalStateException(Integer.toString(number));
		}
	}

	@Override
	public List<? extends IMetaProperty> getPermanentMetaProperties() {
		return this.properties;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Object getPropertyN(
	        int number,
	        Object self,
	        IBslProcess bslProcess
	) {
		// Cases 0 to 5 mirror the six properties in compile-time order, and each returns the
		// implementation's result as is. An index such as 6 throws IllegalStateException with
		// message "6".
		switch (number) {
			// Property "Id" (Ид)
			case 0:
				return impl.getId(self);

			// Property "Title" (Название)
			case 1:
				return impl.getTitle(self);

			// Property "Key" (Ключ)
			case 2:
				return impl.getKey(self);

			// Property "Visible" (Видимость)
			case 3:
				return impl.getVisible(self);

			// Property "Kind" (Вид)
			case 4:
				return impl.getKind(self);

			// Property "MemberIds" (ИдУчастников)
			case 5:
				return impl.getMemberIds(self);

			default:
				throw new IllegalStateException(Integer.toString(number));
		}
	}

	// All properties are read-only
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void setPropertyN(
	        int number,
	        Object self,
	        Object value,
	        IBslProcess bslProcess
	) {
		// Throws for every index, including valid ones: assigning Title, number 1, produces
		// IllegalStateException with message "1".
		throw new IllegalStateException(Integer.toString(number));
	}

}
