// Stand-in for the runtime's Collaboration System client and server: the value EcsMessage.
package com.e1c.g5rt.appliedobjects.ecs.runtime;

import com.e1c.g5rt.types.collections.iface.G5ReadableArray;

import java.util.UUID;

import org.threeten.bp.Instant;

/** A message as the server holds it at one moment; updateDate is Undefined until the message is edited. */
public record EcsMessage(UUID id, String text, String data, String dataType, UUID authorId, UUID conversationId,
                         Instant createDate, Object updateDate, G5ReadableArray<UUID> recipients, boolean deleted) {
}
