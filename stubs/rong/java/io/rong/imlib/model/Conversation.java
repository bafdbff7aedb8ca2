// Stand-in for the RongCloud IM kit (not served here): one conversation of the signed-in user.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE
    }

    private final ConversationType conversationType;
    private final String targetId;
    private final Message latestMessage;
    private final boolean top;

    public Conversation(ConversationType conversationType, String targetId, Message latestMessage, boolean top) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.latestMessage = latestMessage;
        this.top = top;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /** The newest message of the conversation. */
    public Message getLatestMessage() {
        return latestMessage;
    }

    public long getSentTime() {
        return latestMessage.getSentTime();
    }

    /** Pinning is not offered here, so no conversation is pinned. */
    public boolean isTop() {
        return top;
    }
}
