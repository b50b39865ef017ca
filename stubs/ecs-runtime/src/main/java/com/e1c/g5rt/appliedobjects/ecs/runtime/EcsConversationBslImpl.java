// Stand-in for the runtime's Collaboration System client and server: the members of EcsConversation.
package com.e1c.g5rt.appliedobjects.ecs.runtime;

import com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime.IEcsConversationBslInterface;

import java.util.UUID;

public final class EcsConversationBslImpl implements IEcsConversationBslInterface<EcsConversation> {

    @Override
    public UUID getId(EcsConversation conversation) {
        return conversation.id();
    }

    @Override
    public String getTitle(EcsConversation conversation) {
        return conversation.title();
    }

    @Override
    public String getKey(EcsConversation conversation) {
        return conversation.key();
    }

    @Override
    public boolean getVisible(EcsConversation conversation) {
        return conversation.visible();
    }

    @Override
    public Object getKind(EcsConversation conversation) {
        return conversation.kind();
    }

    @Override
    public Object getMemberIds(EcsConversation conversation) {
        return conversation.memberIds();
    }

    @Override
    public String toString(EcsConversation conversation) {
        return conversation.toString();
    }
}
