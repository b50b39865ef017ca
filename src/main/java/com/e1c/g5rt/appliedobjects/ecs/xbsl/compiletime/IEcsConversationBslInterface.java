/*
 * Reads a conversation's id, title, key, visibility flag, kind, member ids and text form, each
 * getter taking the conversation as its argument.
 */
package com.e1c.g5rt.appliedobjects.ecs.xbsl.compiletime;

import java.util.UUID;

public interface IEcsConversationBslInterface<TConversation> {

    UUID getId(TConversation conversation);

    String getTitle(TConversation conversation);

    String getKey(TConversation conversation);

    boolean getVisible(TConversation conversation);

    Object getKind(TConversation conversation);

    Object getMemberIds(TConversation conversation);

    String toString(TConversation conversation);
    
}
