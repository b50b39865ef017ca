// Stand-in for the runtime's Collaboration System client and server: the members of EcsMessage.
package com.e1c.g5rt.appliedobjects.ecs.runtime;

import com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime.IEcsMessageBslInterface;

import java.util.UUID;

public final class EcsMessageBslImpl implements IEcsMessageBslInterface<EcsMessage> {

    @Override
    public UUID getId(EcsMessage message) {
        return message.id();
    }

    @Override
    public String getText(EcsMessage message) {
        return message.text();
    }

    @Override
    public String getData(EcsMessage message) {
        return message.data();
    }

    @Override
    public String getDataType(EcsMessage message) {
        return message.dataType();
    }

    @Override
    public UUID getAuthorId(EcsMessage message) {
        return message.authorId();
    }

    @Override
    public UUID getConversationId(EcsMessage message) {
        return message.conversationId();
    }

    @Override
    public Object getCreateDate(EcsMessage message) {
        return message.createDate();
    }

    @Override
    public Object getUpdateDate(EcsMessage message) {
        return message.updateDate();
    }

    @Override
    public Object getRecipients(EcsMessage message) {
        return message.recipients();
    }

    @Override
    public boolean getDeleted(EcsMessage message) {
        return message.deleted();
    }

    @Override
    public String toString(EcsMessage message) {
        return message.toString();
    }
}
