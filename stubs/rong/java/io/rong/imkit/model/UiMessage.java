// Stand-in for the RongCloud IM kit (not served here): a message as a conversation row shows it.
package io.rong.imkit.model;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class UiMessage {
    private final Message message;

    public UiMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    /**
     * The sender's info; until it has arrived, one with the sender's id and no name or picture.
     */
    public UserInfo getUserInfo() {
        String senderId = message.getSenderUserId();
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(senderId);
        return info != null ? info : new UserInfo(senderId, null, null);
    }

    public Message.MessageDirection getMessageDirection() {
        return message.getMessageDirection();
    }
}
