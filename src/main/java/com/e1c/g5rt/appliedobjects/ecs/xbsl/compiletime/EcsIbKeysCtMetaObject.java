/*
 * Describes the EcsIbKeys type to the compiler. It has no methods, two byte-valued properties
 * (PublicKey and PrivateKey), and three constructors: one without arguments, one taking two
 * strings and one taking two byte values. The property and constructor lists are built once by the
 * eager singleton INSTANCE and returned unchanged. EcsIbKeysRtMetaObject derives its runtime lists
 * from them and routes calls by their positions.
 */
package com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime;

import com.e1c.g5rt.appliedobjects.ecs.common.EcsIbKeysType;
import com.e1c.g5rt.types.G5TypeSet;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.base.BytesG5Type;
import com.e1c.g5rt.types.base.StringG5Type;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.xbsl.api.CompileMetaObjectBase;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaProperty;
import com.e1c.g5rt.xbsl.api.IParameterCollection;
import com.e1c.g5rt.xbsl.mogen.rtlib.CompileTimeMetaConstructor;
import com.e1c.g5rt.xbsl.mogen.rtlib.CompileTimeMetaProperty;
import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Compiletime meta-object implementation for {@code EcsIbKeys} object
 */
public final class EcsIbKeysCtMetaObject
        extends CompileMetaObjectBase {

	/**
	 * Keep above INSTANCE: static fields initialize in source order, and both list builders read
	 * OWNER during construction.
	 */
	public static final G5TypeSpec OWNER = EcsIbKeysType.INSTANCE;

	public static final EcsIbKeysCtMetaObject INSTANCE = new EcsIbKeysCtMetaObject();

	private final List<ICompileTimeMetaProperty> properties;
	private final List<CompileTimeMetaConstructor> ctors;

	private EcsIbKeysCtMetaObject() {
		super();
		this.properties = createPropertiesList();
		this.ctors = createConstructorList();
	}

	/**
	 * PublicKey is property 0 and PrivateKey is property 1 in the runtime getter and setter
	 * switches. The setters cast written values to ByteString, matching the BytesG5Type declared
	 * here.
	 */
	private static List<ICompileTimeMetaProperty> createPropertiesList() {
		return ImmutableList.<ICompileTimeMetaProperty>builderWithExpectedSize(2)
		        // Property "PublicKey" (ОткрытыйКлюч)
		        .add(CompileTimeMetaProperty.prop(
		                OWNER,
		                Term.term("PublicKey", "ОткрытыйКлюч"),
		                null, /* similarName */
		                G5TypeSet.typeSet(BytesG5Type.INSTANCE),
		                true, /* withLiveImpl */
		                Collections.emptySet()
		        ))
		        // Property "PrivateKey" (ЗакрытыйКлюч)
		        .add(CompileTimeMetaProperty.prop(
		                OWNER,
		                Term.term("PrivateKey", "ЗакрытыйКлюч"),
		                null, /* similarName */
		                G5TypeSet.typeSet(BytesG5Type.INSTANCE),
		                true, /* withLiveImpl */
		                Collections.emptySet()
		        ))
		        .build();
	}

	@Override
	public List<? extends ICompileTimeMetaProperty> getPermanentMetaProperties() {
		return this.properties;
	}

	/**
	 * Returns the same OWNER passed to every property and constructor entry.
	 */
	public G5TypeSpec owner() {
		return OWNER;
	}

	@Override
	public List<? extends IParameterCollection> getMetaConstructors() {
		return this.ctors;
	}

	/**
	 * Constructors #1 and #2 have the same parameter count and names and differ only in their type
	 * sets: strings versus bytes. Each parameter array must hold two entries in the same order,
	 * because the runtime create reads parameters[0] as the public key and parameters[1] as the
	 * private key.
	 */
	private static List<CompileTimeMetaConstructor> createConstructorList() {
		// Constructor #0 declares no parameters; at run time it maps to constructorWithGenKey.
		return ImmutableList.<CompileTimeMetaConstructor>builderWithExpectedSize(3)
		        // Constructor #0
		        .add(CompileTimeMetaConstructor.ctor(
		                OWNER, /* owner */
		                Collections.emptySet() /* eventTypes */
		        ))
		        // Constructor #1
		        .add(CompileTimeMetaConstructor.ctor(
		                OWNER, /* owner */
		                new Collection[] { G5TypeSet.typeSet(StringG5Type.INSTANCE), G5TypeSet.typeSet(StringG5Type.INSTANCE) }, /* parameterTypeSetArray */
		                new String[][] { { "PublicKey", /* RU */"ОткрытыйКлюч" }, { "PrivateKey", /* RU */"ЗакрытыйКлюч" } }, /* parameterNamesArray */
		                new Object[] { null, null }, /* parameterDefaultValuesArray */
		                new Set[] { Collections.emptySet(), Collections.emptySet() }, /* parameterAnnotationSetArray */
		                Collections.emptySet() /* eventTypes */
		        ))
		        // Constructor #2
		        .add(CompileTimeMetaConstructor.ctor(
		                OWNER, /* owner */
		                new Collection[] { G5TypeSet.typeSet(BytesG5Type.INSTANCE), G5TypeSet.typeSet(BytesG5Type.INSTANCE) }, /* parameterTypeSetArray */
		                new String[][] { { "PublicKey", /* RU */"ОткрытыйКлюч" }, { "PrivateKey", /* RU */"ЗакрытыйКлюч" } }, /* parameterNamesArray */
		                new Object[] { null, null }, /* parameterDefaultValuesArray */
		                new Set[] { Collections.emptySet(), Collections.emptySet() }, /* parameterAnnotationSetArray */
		                Collections.emptySet() /* eventTypes */
		        ))
		        .build();
	}

}
