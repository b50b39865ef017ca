/*
 * Describes the EcsAppParams type to the compiler. It declares one ToString method that returns a
 * string, two properties (a UUID ApplicationId and a string PublicKey), and two constructors: one
 * with no arguments and one taking both values. All three lists are built once, in the private
 * constructor of the eager singleton INSTANCE, and the getters return them unchanged.
 * EcsAppParamsRtMetaObject reads these lists from INSTANCE and dispatches by position, so the
 * order of entries here fixes the numbers its switches use.
 */
package com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime;

import com.e1c.g5rt.appliedobjects.ecs.common.EcsAppParamsType;
import com.e1c.g5rt.types.G5TypeSet;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.base.ObjectG5Type;
import com.e1c.g5rt.types.base.StringG5Type;
import com.e1c.g5rt.types.base.UuidG5Type;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.xbsl.api.CompileMetaObjectBase;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaProperty;
import com.e1c.g5rt.xbsl.api.IParameterCollection;
import com.e1c.g5rt.xbsl.mogen.rtlib.CompileTimeMetaConstructor;
import com.e1c.g5rt.xbsl.mogen.rtlib.CompileTimeMetaMethods;
import com.e1c.g5rt.xbsl.mogen.rtlib.CompileTimeMetaProperty;
import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Compiletime meta-object implementation for {@code EcsAppParams} object
 */
public final class EcsAppParamsCtMetaObject
        extends CompileMetaObjectBase {

	/**
	 * Must stay above INSTANCE. Static fields initialize in source order, and the list builders
	 * called from the constructor read OWNER, so moving it below would give every entry a null
	 * owner.
	 */
	public static final G5TypeSpec OWNER = EcsAppParamsType.INSTANCE;

	public static final EcsAppParamsCtMetaObject INSTANCE = new EcsAppParamsCtMetaObject();

	private final List<ICompileTimeMetaMethod> methods;
	private final List<ICompileTimeMetaProperty> properties;
	private final List<CompileTimeMetaConstructor> ctors;

	/**
	 * Runs exactly once, from the INSTANCE initializer. Each list is an immutable Guava list, so
	 * the getters hand out the same shared objects.
	 */
	private EcsAppParamsCtMetaObject() {
		super();
		this.methods = createMethodsList();
		this.properties = createPropertiesList();
		this.ctors = createConstructorList();
	}

	/**
	 * Position 0 here is method number 0 in EcsAppParamsRtMetaObject.callMethodN, which forwards
	 * it to impl.toString.
	 */
	private static List<ICompileTimeMetaMethod> createMethodsList() {
		return ImmutableList.<ICompileTimeMetaMethod>builderWithExpectedSize(1)
		        // Method "ToString"
		        .add(CompileTimeMetaMethods.meth(
		                OWNER,
		                Term.term("ToString", "ВСтроку"),
		                ObjectG5Type.INSTANCE,
		                G5TypeSet.typeSet(StringG5Type.INSTANCE),
		                Collections.emptySet()
		        ))
		        .build();
	}

	@Override
	public List<? extends ICompileTimeMetaMethod> getPermanentMetaMethods() {
		return this.methods;
	}

	/**
	 * Index order matters: ApplicationId is property 0 and PublicKey is property 1 in the runtime
	 * getPropertyN and setPropertyN switches. Those switches cast written values to UUID and
	 * String, matching the type sets declared here.
	 */
	private static List<ICompileTimeMetaProperty> createPropertiesList() {
		return ImmutableList.<ICompileTimeMetaProperty>builderWithExpectedSize(2)
		        // Property "ApplicationId" (ИдПриложения)
		        .add(CompileTimeMetaProperty.prop(
		                OWNER,
		                Term.term("ApplicationId", "ИдПриложения"),
		                null, /* similarName */
		                G5TypeSet.typeSet(UuidG5Type.INSTANCE),
		                true, /* withLiveImpl */
		                Collections.emptySet()
		        ))
		        // Property "PublicKey" (ОткрытыйКлюч)
		        .add(CompileTimeMetaProperty.prop(
		                OWNER,
		                Term.term("PublicKey", "ОткрытыйКлюч"),
		                null, /* similarName */
		                G5TypeSet.typeSet(StringG5Type.INSTANCE),
		                true, /* withLiveImpl */
		                Collections.emptySet()
		        ))
		        .build();
	}

	@Override
	public List<? extends ICompileTimeMetaProperty> getPermanentMetaProperties() {
		return this.properties;
	}

	public G5TypeSpec owner() {
		return OWNER;
	}

	@Override
	public List<? extends IParameterCollection> getMetaConstructors() {
		return this.ctors;
	}

	/**
	 * Constructor #0 takes nothing. Constructor #1 takes two positional parameters, described by
	 * parallel arrays of type sets, name pairs, null defaults and empty annotation sets; these
	 * arrays must keep the same length and order. The runtime create switch reads them as
	 * parameters[0] (UUID) and parameters[1] (String).
	 */
	private static List<CompileTimeMetaConstructor> createConstructorList() {
		return ImmutableList.<CompileTimeMetaConstructor>builderWithExpectedSize(2)
		        // Constructor #0
		        .add(CompileTimeMetaConstructor.ctor(
		                OWNER, /* owner */
		                Collections.emptySet() /* eventTypes */
		        ))
		        // Constructor #1
		        .add(CompileTimeMetaConstructor.ctor(
		                OWNER, /* owner */
		                new Collection[] { G5TypeSet.typeSet(UuidG5Type.INSTANCE), G5TypeSet.typeSet(StringG5Type.INSTANCE) }, /* parameterTypeSetArray */
		                new String[][] { { "ApplicationId", "ИдПриложения" }, { "PublicKey", "ОткрытыйКлюч" } }, /* parameterNamesArray */
		                new Object[] { null, null }, /* parameterDefaultValuesArray */
		                new Set[] { Collections.emptySet(), Collections.emptySet() }, /* parameterAnnotationSetArray */
		                Collections.emptySet() /* eventTypes */
		        ))
		        .build();
	}

}
