/*
 * Getters for a message's fields and text form. EcsMessageRtMetaObject calls them by property
 * number, from getId for 0 through getDeleted for 9, and calls toString for method 0.
 */
package com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime;

import java.util.UUID;

public interface IEcsMessageBslInterface<TEcsMessage> {

    UUID getId(TEcsMessage message);

    String getText(TEcsMessage message);

    String getData(TEcsMessage message);

    String getDataType(TEcsMessage message);

    UUID getAuthorId(TEcsMessage message);

    UUID getConversationId(TEcsMessage message);

    Object getCreateDate(TEcsMessage message);

    Object getUpdateDate(TEcsMessage message);

    Object getRecipients(TEcsMessage message);

    boolean getDeleted(TEcsMessage message);

    String toString(TEcsMessage message);

}
