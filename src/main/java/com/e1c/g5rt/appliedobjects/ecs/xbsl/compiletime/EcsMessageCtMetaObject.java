/*
 * Describes, for the script compiler, the members a message object of type EcsMessageType exposes:
 * one ToString method and ten typed properties. Each member is registered under an English and a
 * Russian name through Term.term and tied to OWNER. Both lists are built once, as immutable lists,
 * when the single INSTANCE is created. EcsMessageRtMetaObject reads them to build its runtime
 * members, so each entry's position is the number its runtime switch dispatches on.
 */
package com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime;

import com.e1c.g5rt.appliedobjects.ecs.common.EcsMessageType;
import com.e1c.g5rt.types.G5TypeSet;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.base.BooleanG5Type;
import com.e1c.g5rt.types.base.InstantG5Type;
import com.e1c.g5rt.types.base.ObjectG5Type;
import com.e1c.g5rt.types.base.StringG5Type;
import com.e1c.g5rt.types.base.UndefinedG5Type;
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

public final class EcsMessageCtMetaObject extends CompileMetaObjectBase {
    public static final G5TypeSpec OWNER = EcsMessageType.INSTANCE;
    /**
     * Must stay declared after OWNER. Creating INSTANCE runs the field initializers that read
     * OWNER, so if this line came first, OWNER would still be null when the descriptors are built.
     */
    public static final EcsMessageCtMetaObject INSTANCE = new EcsMessageCtMetaObject();

    private final List<ICompileTimeMetaMethod> methods = createMethodsList();

    private EcsMessageCtMetaObject() {
    }

    private static List<ICompileTimeMetaMethod> createMethodsList() {
        // This is the only entry, so ToString is method number 0, the case
        // EcsMessageRtMetaObject.callMethodN sends to impl.toString. Its result type set holds
        // just String.
        return ImmutableList.<ICompileTimeMetaMethod>builderWithExpectedSize(1)
                .add(CompileTimeMetaMethods.meth(OWNER, Term.term("ToString", "ВСтроку"), ObjectG5Type.INSTANCE, G5TypeSet.typeSet(StringG5Type.INSTANCE), Collections.emptySet()))
                .build();
    }

    @Override
    public List<? extends ICompileTimeMetaMethod> getPermanentMetaMethods() {
        return methods;
    }

    /**
     * Initialized in textual order after methods, yet still before the private constructor body
     * runs, so getPermanentMetaProperties never returns null.
     */
    private final List<ICompileTimeMetaProperty> properties = createPropertiesList();

    private static List<ICompileTimeMetaProperty> createPropertiesList() {
        // The order fixes the property numbers 0 to 9 that EcsMessageRtMetaObject.getPropertyN
        // matches: Id is 0, CreateDate 6 and Deleted 9. Inserting or moving an entry shifts every
        // later number. CreateDate and UpdateDate accept Instant or Undefined, and Recipients is a
        // readable array of UUIDs.
        return ImmutableList.<ICompileTimeMetaProperty>builderWithExpectedSize(10)
                .add(CompileTimeMetaProperty.prop(OWNER, Term.term("Id", "Ид"), null, G5TypeSet.typeSet(UuidG5Type.INSTANCE), false, Collections.emptySet()))
                .add(CompileTimeMetaProperty.prop(OWNER, Term.term("Text", "Текст"), null, G5TypeSet.typeSet(StringG5Type.INSTANCE), false, Collections.emptySet()))
                .add(CompileTimeMetaProperty.prop(OWNER, Term.term("Data", "Данные"), null, G5TypeSet.typeSet(StringG5Type.INSTANCE), false, Collections.emptySet()))
                .add(CompileTimeMetaProperty.prop(OWNER, Term.term("DataType", "ТипДанных"), null, G5TypeSet.typeSet(StringG5Type.INSTANCE), false, Collections.emptySet()))
                .add(CompileTimeMetaProperty.prop(OWNER, Term.term("AuthorId", "ИдАвтора"), null, G5TypeSet.typeSet(UuidG5Type.INSTANCE), false, Collections.emptySet()))
                .add(CompileTimeMetaProperty.prop(OWNER, Term.term("ConversationId", "ИдОбсуждения"), null, G5TypeSet.typeSet(UuidG5Type.INSTANCE), false, Collections.emptySet()))
                .add(CompileTimeMetaProperty.prop(OWNER, Term.term("CreateDate", "ДатаСоздания"), null, G5TypeSet.typeSet(InstantG5Type.INSTANCE, UndefinedG5Type.INSTANCE), false, Collections.emptySet()))
                .add(CompileTimeMetaProperty.prop(OWNER, Term.term("UpdateDate", "ДатаОбновления"), null, G5TypeSet.typeSet(InstantG5Type.INSTANCE, UndefinedG5Type.INSTANCE), false, Collections.emptySet()))
                .add(CompileTimeMetaProperty.prop(OWNER, Term.term("Recipients", "Получатели"), null, G5TypeSet.typeSet(ReadableArrayG5Type.INSTANCE.specialize(G5TypeSet.typeSet(UuidG5Type.INSTANCE))), false, Collections.emptySet()))
                .add(CompileTimeMetaProperty.prop(OWNER, Term.term("Deleted", "Удалено"), null, G5TypeSet.typeSet(BooleanG5Type.INSTANCE), false, Collections.emptySet()))
                .build();
    }

    @Override
    public List<? extends ICompileTimeMetaProperty> getPermanentMetaProperties() {
        return properties;
    }

    public G5TypeSpec owner() {
        return OWNER;
    }
}
