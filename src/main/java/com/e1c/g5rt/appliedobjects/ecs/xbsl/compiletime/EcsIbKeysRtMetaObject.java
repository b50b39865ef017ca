/*
 * Runs EcsIbKeys members at run time by turning a property or constructor index into a call on an
 * IEcsIbKeysBslInterface. Its lists come from EcsIbKeysCtMetaObject.INSTANCE, so the case numbers
 * follow that class's order: PublicKey is 0, PrivateKey is 1, and the constructors are 0 to 2.
 */
package com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime;

import com.e1c.g5rt.bytes.ByteString;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.IMetaConstructor;
import com.e1c.g5rt.xbsl.api.IMetaProperty;
import com.e1c.g5rt.xbsl.api.MetaObjectBase;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaConstructorInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaMethodInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaPropertyInvocationDemux;

import java.util.List;

/**
 * Runtime meta-object implementation for {@code EcsIbKeys} object
 */
public final class EcsIbKeysRtMetaObject
        extends MetaObjectBase
        implements IMetaMethodInvocationDemux, IMetaPropertyInvocationDemux, IMetaConstructorInvocationDemux {

	private final List<IMetaProperty> properties;
	private final List<IMetaConstructor> ctors;
	private final IEcsIbKeysBslInterface impl;

	public EcsIbKeysRtMetaObject(
	        IEcsIbKeysBslInterface impl
	) {
		super();
		this.impl = impl;
		// No method list is built, since the compile-time object declares no methods.
		this.properties = createPropertiesList(EcsIbKeysCtMetaObject.INSTANCE);
		this.ctors = createConstructorList(EcsIbKeysCtMetaObject.INSTANCE);
	}

	public G5TypeSpec owner() {
		return EcsIbKeysCtMetaObject.OWNER;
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
			// Property "PublicKey" (ОткрытыйКлюч)
			case 0:
				return impl.getPublicKey(self);

			// Property "PrivateKey" (ЗакрытыйКлюч)
			case 1:
				return impl.getPrivateKey(self);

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
			// Property "PublicKey" (ОткрытыйКлюч)
			case 0:
				// A value of another type throws ClassCastException at the cast; null passes
				// through to the setter.
				impl.setPublicKey(self, (ByteString) value);
				return;

			// Property "PrivateKey" (ЗакрытыйКлюч)
			case 1:
				impl.setPrivateKey(self, (ByteString) value);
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
		// Index 0 takes no parameters, index 1 casts both to String, and index 2 casts both to
		// ByteString. For example, index 2 with a two-element array of ByteString values calls
		// constructorByBytes with parameters[0] and parameters[1].
		switch (constructorNumber) {
			// Constructor #0
			case 0:
				return impl.constructorWithGenKey();

			// Constructor #1
			case 1:
				// parameters needs at least two entries, or the array access throws
				// ArrayIndexOutOfBoundsException.
				return impl.constructorByStrings((String) parameters[0], (String) parameters[1]);

			// Constructor #2
			case 2:
				return impl.constructorByBytes((ByteString) parameters[0], (ByteString) parameters[1]);

			default:
				// An unknown index such as 3 throws IllegalStateException with message "3".
				throw new IllegalStateException(Integer.toString(constructorNumber));
		}
	}

	@Override
	public List<? extends IMetaConstructor> getMetaConstructors() {
		return this.ctors;
	}

}
