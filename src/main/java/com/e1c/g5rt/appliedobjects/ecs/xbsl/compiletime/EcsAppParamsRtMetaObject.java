/*
 * Executes EcsAppParams members at run time by turning the numeric index of a method, property or
 * constructor into a call on the supplied IEcsAppParamsBslInterface. The member lists are derived
 * from the compile-time singleton EcsAppParamsCtMetaObject.INSTANCE, so the case numbers in each
 * switch follow the order of that class's lists. Reordering either side without the other would
 * route calls to the wrong accessor.
 */
package com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.IMetaConstructor;
import com.e1c.g5rt.xbsl.api.IMetaMethod;
import com.e1c.g5rt.xbsl.api.IMetaProperty;
import com.e1c.g5rt.xbsl.api.MetaObjectBase;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaConstructorInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaMethodInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaPropertyInvocationDemux;

import java.util.List;
import java.util.UUID;

/**
 * Runtime meta-object implementation for {@code EcsAppParams} object
 */
public final class EcsAppParamsRtMetaObject
        extends MetaObjectBase
        implements IMetaMethodInvocationDemux, IMetaPropertyInvocationDemux, IMetaConstructorInvocationDemux {

	private final List<IMetaMethod> methods;
	private final List<IMetaProperty> properties;
	private final List<IMetaConstructor> ctors;
	/**
	 * Receives every dispatched call; the meta-object keeps no other state beyond this reference
	 * and the three lists.
	 */
	private final IEcsAppParamsBslInterface impl;

	/**
	 * Constructor of runtime meta-object implementation for {@code EcsAppParams} object
	 * 
	 * @param impl BSL interface implementation
	 */
	public EcsAppParamsRtMetaObject(
	        IEcsAppParamsBslInterface impl
	) {
		super();
		this.impl = impl;
		// Reading INSTANCE here forces EcsAppParamsCtMetaObject to initialize first, so its lists
		// already exist when the runtime lists are derived from them.
		this.methods = createMethodsList(0, EcsAppParamsCtMetaObject.INSTANCE.getPermanentMetaMethods());
		this.properties = createPropertiesList(EcsAppParamsCtMetaObject.INSTANCE);
		this.ctors = createConstructorList(EcsAppParamsCtMetaObject.INSTANCE);
	}

	public G5TypeSpec owner() {
		return EcsAppParamsCtMetaObject.OWNER;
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
				return impl.toString(self);
			default:
				// Any index other than 0 fails; for example, number 1 throws IllegalStateException
				// with message "1".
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
		switch (number) {
			// Property "ApplicationId" (ИдПриложения)
			case 0:
				return impl.getApplicationId(self);

			// Property "PublicKey" (ОткрытыйКлюч)
			case 1:
				return impl.getApplicationPublicKey(self);

			default:
				throw new IllegalStateException(Integer.toString(number));
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void setPropertyN(
	        int number,
	        Object self,
	        Object value,
	        IBslProcess bslProcess
	) {
		switch (number) {
			// Property "ApplicationId" (ИдПриложения)
			case 0:
				// The cast throws ClassCastException if a value of another type arrives. A null
				// value passes the cast and reaches the setter as null.
				impl.setApplicationId(self, (UUID) value);
				return;

			// Property "PublicKey" (ОткрытыйКлюч)
			case 1:
				impl.setApplicationPublicKey(self, (String) value);
				return;

			default:
				throw new IllegalStateException(Integer.toString(number));
		}
	}

	public Object create(
	        IG5Type owner,
	        int constructorNumber,
	        Object[] parameters,
	        IBslProcess bslProcess
	) {
		switch (constructorNumber) {
			// Constructor #0
			case 0:
				return impl.constructorEmpty();

			// Constructor #1
			case 1:
				// Expects at least two entries in parameters, in the order declared for
				// constructor #1; a shorter array throws ArrayIndexOutOfBoundsException.
				return impl.constructorWithParameters((UUID) parameters[0], (String) parameters[1]);

			default:
				throw new IllegalStateException(Integer.toString(constructorNumber));
		}
	}

	@Override
	public List<? extends IMetaConstructor> getMetaConstructors() {
		return this.ctors;
	}

}
