/*
 * Links ECS type specs to their compile-time meta objects and supplies the shared ECS types
 * provider, through one stateless shared instance. getMetaObject compares the argument with five
 * type singletons in turn and returns the matching meta object singleton.
 */
package com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime.api;

import com.e1c.g5rt.appliedobjects.api.ICtEnvironmentPart;
import com.e1c.g5rt.appliedobjects.api.ITypesProvider;
import com.e1c.g5rt.appliedobjects.ecs.common.EcsAppParamsType;
import com.e1c.g5rt.appliedobjects.ecs.common.EcsConversationType;
import com.e1c.g5rt.appliedobjects.ecs.common.EcsIbKeysType;
import com.e1c.g5rt.appliedobjects.ecs.common.EcsMessageType;
import com.e1c.g5rt.appliedobjects.ecs.common.EcsType;
import com.e1c.g5rt.appliedobjects.ecs.common.EcsTypesProvider;
import com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime.EcsAppParamsCtMetaObject;
import com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime.EcsConversationCtMetaObject;
import com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime.EcsCtMetaObject;
import com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime.EcsIbKeysCtMetaObject;
import com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime.EcsMessageCtMetaObject;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaObject;

/**
 * Часть CT окружения ОК ЭВС для провайдинга типов БСЛ.
 */
public final class EcsCtBslEnvironmentPart implements ICtEnvironmentPart {

	/**
	 * The class keeps no state, so this one instance can be shared.
	 */
	public static final EcsCtBslEnvironmentPart INSTANCE = new EcsCtBslEnvironmentPart();

	@Override
	public ITypesProvider getTypesProvider() {
		return EcsTypesProvider.INSTANCE;
	}

	@Override
	public ICompileTimeMetaObject getMetaObject(G5TypeSpec ig5Type) {
		// Each test calls equals on a known singleton, so a null argument only falls through to
		// the null result instead of throwing.
		if (EcsType.INSTANCE.equals(ig5Type)) {
			return EcsCtMetaObject.INSTANCE;
		} else if (EcsIbKeysType.INSTANCE.equals(ig5Type)) {
			return EcsIbKeysCtMetaObject.INSTANCE;
		} else if (EcsAppParamsType.INSTANCE.equals(ig5Type)) {
			return EcsAppParamsCtMetaObject.INSTANCE;
		} else if (EcsMessageType.INSTANCE.equals(ig5Type)) {
			return EcsMessageCtMetaObject.INSTANCE;
		} else if (EcsConversationType.INSTANCE.equals(ig5Type)) {
			return EcsConversationCtMetaObject.INSTANCE;
		}
		// Any type other than the five ECS types gets null here, so callers must check the result.
		return null;
	}
}
