/*
 * Describes the EcsConversation type to the compiler: a ToString method returning a string, plus
 * six properties (Id, Title, Key, Visible, Kind and MemberIds). No constructor list is defined
 * here, unlike EcsAppParamsCtMetaObject and EcsIbKeysCtMetaObject. Both lists are built once when
 * the eager singleton INSTANCE is created, and the getters return them unchanged.
 * EcsConversationRtMetaObject derives its runtime lists from them and dispatches by index.
 */
package com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime;

import com.e1c.g5rt.appliedobjects.ecs.common.EcsConversationKindType;
import com.e1c.g5rt.appliedobjects.ecs.common.EcsConversationType;
import com.e1c.g5rt.types.G5TypeSet;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.base.BooleanG5Type;
import com.e1c.g5rt.types.base.ObjectG5Type;
import com.e1c.g5rt.types.base.StringG5Type;
import com.e1c.g5rt.types.base.UuidG5Type;
import com.e1c.g5rt.types.collections.ReadableArrayG5Type;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.xbsl.api.CompileMetaObjectBase;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaProperty;
import com.e1c.g5rt.xbsl.mogen.rtlib.CompileTimeMetaMethods;
import com.e1c.g5rt.xbsl.mogen.rtlib.CompileTimeMetaProperty;
import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Compiletime meta-object implementation for {@code EcsConversation} object
 */
public final class EcsConversationCtMetaObject
        extends CompileMetaObjectBase {

	/**
	 * Has to stay above INSTANCE, because static initializers run top to bottom and the list
	 * builders called from the constructor pass OWNER into every entry.
	 */
	public static final G5TypeSpec OWNER = EcsConversationType.INSTANCE;

	public static final EcsConversationCtMetaObject INSTANCE = new EcsConversationCtMetaObject();

	private final List<ICompileTimeMetaMethod> methods;
	private final List<ICompileTimeMetaProperty> properties;

	/**
	 * Private, so INSTANCE is the only instance made here; it fills the final fields once.
	 */
	private EcsConversationCtMetaObject() {
		super();
		this.methods = createMethodsList();
		this.properties = createPropertiesList();
	}

	/**
	 * The ToString entry is method number 0 in the runtime callMethodN switch.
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
	 * Each entry's position is its property number in EcsConversationRtMetaObject.getPropertyN,
	 * from Id at 0 to MemberIds at 5, so inserting an entry in the middle would require
	 * renumbering that switch. All six pass false for withLiveImpl, and the runtime class rejects
	 * every write with IllegalStateException.
	 */
	private static List<ICompileTimeMetaProperty> createPropertiesList() {
		// Kind is typed by EcsConversationKindType. MemberIds is typed by ReadableArrayG5Type
		// specialized with a single UUID type set, so its elements are UUIDs. The other four
		// properties use the base UUID, string and boolean types.
		return ImmutableList.<ICompileTimeMetaProperty>builderWithExpectedSize(6)
		        // Property "Id" (Ид)
		        .add(CompileTimeMetaProperty.prop(
		                OWNER,
		                Term.term("Id", "Ид"),
		                null, /* similarName */
		                G5TypeSet.typeSet(UuidG5Type.INSTANCE),
		                false, /* withLiveImpl */
		                Collections.emptySet()
		        ))
		        // Property "Title" (Название)
		        .add(CompileTimeMetaProperty.prop(
		                OWNER,
		                Term.term("Title", "Название"),
		                null, /* similarName */
		                G5TypeSet.typeSet(StringG5Type.INSTANCE),
		                false, /* withLiveImpl */
		                Collections.emptySet()
		        ))
		        // Property "Key" (Ключ)
		        .add(CompileTimeMetaProperty.prop(
		                OWNER,
		                Term.term("Key", "Ключ"),
		                null, /* similarName */
		                G5TypeSet.typeSet(StringG5Type.INSTANCE),
		                false, /* withLiveImpl */
		                Collections.emptySet()
		        ))
		        // Property "Visible" (Видимость)
		        .add(CompileTimeMetaProperty.prop(
		                OWNER,
		                Term.term("Visible", "Видимость"),
		                null, /* similarName */
		                G5TypeSet.typeSet(BooleanG5Type.INSTANCE),
		                false, /* withLiveImpl */
		                Collections.emptySet()
		        ))
		        // Property "Kind" (Вид)
		        .add(CompileTimeMetaProperty.prop(
		                OWNER,
		                Term.term("Kind", "Вид"),
		                null, /* similarName */
		                G5TypeSet.typeSet(EcsConversationKindType.INSTANCE),
		                false, /* withLiveImpl */
		                Collections.emptySet()
		        ))
		        // Property "MemberIds" (ИдУчастников)
		        .add(CompileTimeMetaProperty.prop(
		                OWNER,
		                Term.term("MemberIds", "ИдУчастников"),
		                null, /* similarName */
		                G5TypeSet.typeSet(ReadableArrayG5Type.INSTANCE.specialize(new Set[] { G5TypeSet.typeSet(UuidG5Type.INSTANCE) })),
		                false, /* withLiveImpl */
		                Collections.emptySet()
		        ))
		        .build();
	}

	@Override
	public List<? extends ICompileTimeMetaProperty> getPermanentMetaProperties() {
		return this.properties;
	}

	/**
	 * Same OWNER that every method and property entry above was built with.
	 */
	public G5TypeSpec owner() {
		return OWNER;
	}

}
