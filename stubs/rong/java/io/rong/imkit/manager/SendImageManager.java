// Stand-in for the RongCloud IM kit (not served here): image messages on their way out.
package io.rong.imkit.manager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * An image message waits here from the moment it is stored until it is delivered; cancelling it
 * in that time stops the delivery.
 */
public class SendImageManager {
    private static final SendImageManager instance = new SendImageManager();

    private final List<Message> sending = new ArrayList<>();

    public static SendImageManager getInstance() {
        return instance;
    }

    public synchronized void add(Message message) {
        sending.add(message);
    }

    /** Takes message off the queue; false when it was no longer queued (cancelled). */
    public synchronized boolean remove(Message message) {
        return sending.remove(message);
    }

    public synchronized void cancelSendingImage(Conversation.ConversationType conversationType, String targetId, int messageId) {
        for (Iterator<Message> it = sending.iterator(); it.hasNext(); ) {
            Message message = it.next();
            if (message.getMessageId() == messageId && message.getConversationType() == conversationType
                    && message.getTargetId().equals(targetId)) {
                message.setSentStatus(Message.SentStatus.CANCELED);
                it.remove();
            }
        }
    }
}
