// Stand-in for the host's xBSL runtime API: a type at run time, one member for each compile-time member.
package com.e1c.g5rt.xbsl.api;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.function.BiFunction;

public abstract class MetaObjectBase {

    private record Method(int number, ICompileTimeMetaMethod compileTime) implements IMetaMethod {
    }

    private record Property(int number, ICompileTimeMetaProperty compileTime) implements IMetaProperty {
    }

    private record Constructor(int number, IParameterCollection compileTime) implements IMetaConstructor {
    }

    public List<? extends IMetaMethod> getPermanentMetaMethods() {
        return List.of();
    }

    public List<? extends IMetaProperty> getPermanentMetaProperties() {
        return List.of();
    }

    public List<? extends IMetaConstructor> getMetaConstructors() {
        return List.of();
    }

    protected static List<IMetaMethod> createMethodsList(int firstNumber,
                                                         List<? extends ICompileTimeMetaMethod> ctMethods) {
        return numbered(firstNumber, ctMethods, Method::new);
    }

    protected static List<IMetaProperty> createPropertiesList(ICompileTimeMetaObject ctMetaObject) {
        return numbered(0, ctMetaObject.getPermanentMetaProperties(), Property::new);
    }

    protected static List<IMetaConstructor> createConstructorList(ICompileTimeMetaObject ctMetaObject) {
        return numbered(0, ctMetaObject.getMetaConstructors(), Constructor::new);
    }

    private static <C, M> List<M> numbered(int firstNumber, List<? extends C> ctMembers,
                                           BiFunction<Integer, C, M> member) {
        ImmutableList.Builder<M> members = ImmutableList.builder();
        for (int i = 0; i < ctMembers.size(); i++) {
            members.add(member.apply(firstNumber + i, ctMembers.get(i)));
        }
        return members.build();
    }
}
