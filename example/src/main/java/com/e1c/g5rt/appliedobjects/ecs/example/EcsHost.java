/*
 * Routes each call through two fixed maps: the receiver's Java class gives its G5TypeSpec, and the
 * type gives its meta-object, whose demux interface then runs the member by number. create skips
 * the first map because it is given the type. The Ecs meta-object is also held in a field of its
 * own, because callEcs needs it to produce the per-process receiver before any lookup by class can
 * happen.
 */
package com.e1c.g5rt.appliedobjects.ecs.example;

import com.e1c.g5rt.appliedobjects.ecs.common.EcsAppParamsType;
import com.e1c.g5rt.appliedobjects.ecs.common.EcsConversationType;
import com.e1c.g5rt.appliedobjects.ecs.common.EcsIbKeysType;
import com.e1c.g5rt.appliedobjects.ecs.common.EcsMessageType;
import com.e1c.g5rt.appliedobjects.ecs.common.EcsType;
import com.e1c.g5rt.appliedobjects.ecs.runtime.Ecs;
import com.e1c.g5rt.appliedobjects.ecs.runtime.EcsAppParams;
import com.e1c.g5rt.appliedobjects.ecs.runtime.EcsAppParamsBslImpl;
import com.e1c.g5rt.appliedobjects.ecs.runtime.EcsBslImpl;
import com.e1c.g5rt.appliedobjects.ecs.runtime.EcsConversation;
import com.e1c.g5rt.appliedobjects.ecs.runtime.EcsConversationBslImpl;
import com.e1c.g5rt.appliedobjects.ecs.runtime.EcsIbKeys;
import com.e1c.g5rt.appliedobjects.ecs.runtime.EcsIbKeysBslImpl;
import com.e1c.g5rt.appliedobjects.ecs.runtime.EcsMessage;
import com.e1c.g5rt.appliedobjects.ecs.runtime.EcsMessageBslImpl;
import com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime.EcsAppParamsRtMetaObject;
import com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime.EcsConversationRtMetaObject;
import com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime.EcsIbKeysRtMetaObject;
import com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime.EcsMessageRtMetaObject;
import com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime.EcsRtMetaObject;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.IMetaConstructor;
import com.e1c.g5rt.xbsl.api.IMetaMethod;
import com.e1c.g5rt.xbsl.api.IMetaProperty;
import com.e1c.g5rt.xbsl.api.IParameterCollection;
import com.e1c.g5rt.xbsl.api.MetaObjectBase;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaConstructorInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaMethodInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaPropertyInvocationDemux;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Does the xBSL runtime's part: creates the runtime meta-objects with the Collaboration System implementations
 * and calls their members by number, the way the runtime does for a program. A member is found by its English or
 * Russian name (the first of that name where there are several), and the arguments that a call leaves out take the
 * compile-time default values.
 */
public final class EcsHost {

    /**
     * Kept apart from the map so that callEcs can ask it for the Ecs instance of a process.
     */
    private final EcsRtMetaObject ecs = new EcsRtMetaObject(new EcsBslImpl());

    /**
     * Map.of makes both maps immutable; a type or class not listed gives null, and the use that
     * follows then throws NullPointerException.
     */
    private final Map<G5TypeSpec, MetaObjectBase> metaObjects = Map.of(
            EcsType.INSTANCE, ecs,
            EcsAppParamsType.INSTANCE, new EcsAppParamsRtMetaObject(new EcsAppParamsBslImpl()),
            EcsIbKeysType.INSTANCE, new EcsIbKeysRtMetaObject(new EcsIbKeysBslImpl()),
            EcsMessageType.INSTANCE, new EcsMessageRtMetaObject(new EcsMessageBslImpl()),
            EcsConversationType.INSTANCE, new EcsConversationRtMetaObject(new EcsConversationBslImpl()));

    /**
     * Matched by exact class through getClass(), so an instance of a subclass of one of these
     * would not be found.
     */
    private final Map<Class<?>, G5TypeSpec> types = Map.of(
            Ecs.class, EcsType.INSTANCE,
            EcsAppParams.class, EcsAppParamsType.INSTANCE,
            EcsIbKeys.class, EcsIbKeysType.INSTANCE,
            EcsMessage.class, EcsMessageType.INSTANCE,
            EcsConversation.class, EcsConversationType.INSTANCE);

    /** A method of the object Ecs of the process. */
    public Object callEcs(IBslProcess process, String name, Object... arguments) {
        // The process's Ecs instance becomes the receiver, so the method is then found through the
        // Ecs meta-object by its class like any other call.
        return call(process, ecs.getInstance(process), name, arguments);
    }

    public Object call(IBslProcess process, Object receiver, String name, Object... arguments) {
        MetaObjectBase metaObject = metaObjectOf(receiver);
        // The demux dispatches on method.number(), not on the method's place in the list, and
        // receives the arguments already padded to the full parameter count.
        IMetaMethod method = find(metaObject.getPermanentMetaMethods(), m -> m.compileTime().name(), name);
        return ((IMetaMethodInvocationDemux) metaObject).callMethodN(method.number(), receiver,
                withDefaults(method.compileTime(), arguments), process);
    }

    public Object get(IBslProcess process, Object receiver, String name) {
        MetaObjectBase metaObject = metaObjectOf(receiver);
        // A name with no property makes find throw IllegalArgumentException before the demux is
        // reached.
        IMetaProperty property = find(metaObject.getPermanentMetaProperties(), p -> p.compileTime().name(), name);
        return ((IMetaPropertyInvocationDemux) metaObject).getPropertyN(property.number(), receiver, process);
    }

    public void set(IBslProcess process, Object receiver, String name, Object value) {
        MetaObjectBase metaObject = metaObjectOf(receiver);
        IMetaProperty property = find(metaObject.getPermanentMetaProperties(), p -> p.compileTime().name(), name);
        ((IMetaPropertyInvocationDemux) metaObject).setPropertyN(property.number(), receiver, value, process);
    }

    /** A new value of the type by its constructor of that number (constructors have no names). */
    public Object create(IBslProcess process, G5TypeSpec type, int number, Object... arguments) {
        MetaObjectBase metaObject = metaObjects.get(type);
        // number is an index into the constructor list and throws IndexOutOfBoundsException when
        // out of range, while the demux is given constructor.number().
        IMetaConstructor constructor = metaObject.getMetaConstructors().get(number);
        return ((IMetaConstructorInvocationDemux) metaObject).create(type, constructor.number(),
                withDefaults(constructor.compileTime(), arguments), process);
    }

    private MetaObjectBase metaObjectOf(Object receiver) {
        // An object whose class is not in types gives a null type, then a null meta-object.
        return metaObjects.get(types.get(receiver.getClass()));
    }

    /**
     * Goes through the members in list order and returns the first whose English or Russian name
     * equals the given one exactly, case included.
     */
    private static <M> M find(List<? extends M> members, Function<M, Term> nameOf, String name) {
        for (M member : members) {
            Term term = nameOf.apply(member);
            if (name.equals(term.english()) || name.equals(term.russian())) {
                return member;
            }
        }
        throw new IllegalArgumentException("No member " + name);
    }

    private static Object[] withDefaults(IParameterCollection parameters, Object[] arguments) {
        // Copies the defaults so the array from defaultValues() stays unchanged, then overwrites
        // the first arguments.length slots: with defaults (null, 10) and the one argument "x" the
        // result is ("x", 10); more arguments than parameters make arraycopy throw
        // IndexOutOfBoundsException.
        Object[] all = parameters.defaultValues().clone();
        System.arraycopy(arguments, 0, all, 0, arguments.length);
        return all;
    }
}
