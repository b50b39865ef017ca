/*
 * Checks that the compile-time environment part resolves each type from its own types provider, in
 * the provider's order, to the matching singleton meta-object, and resolves an unrelated type to
 * null.
 */
package com.e1c.g5rt.appliedobjects.ecs.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime.EcsAppParamsCtMetaObject;
import com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime.EcsConversationCtMetaObject;
import com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime.EcsCtMetaObject;
import com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime.EcsIbKeysCtMetaObject;
import com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime.EcsMessageCtMetaObject;
import com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime.api.EcsCtBslEnvironmentPart;
import com.e1c.g5rt.types.base.StringG5Type;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaObject;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class EcsCompileTimeTest {

    @Test
    void environmentPartMapsEachProvidedTypeToItsMetaObjectAndNoOther() {
        EcsCtBslEnvironmentPart part = EcsCtBslEnvironmentPart.INSTANCE;
        // Mapping the provider's list one element at a time keeps its order. The expected list
        // below must therefore follow the provider's order of types.
        List<ICompileTimeMetaObject> metaObjects = part.getTypesProvider().getTypes().stream()
                .map(part::getMetaObject)
                .collect(Collectors.toList());
        assertEquals(List.of(EcsCtMetaObject.INSTANCE, EcsAppParamsCtMetaObject.INSTANCE,
                EcsIbKeysCtMetaObject.INSTANCE, EcsMessageCtMetaObject.INSTANCE,
                EcsConversationCtMetaObject.INSTANCE), metaObjects);
        // String is not among the provided types, so the part must answer null rather than throw.
        assertNull(part.getMetaObject(StringG5Type.INSTANCE));
    }
}
