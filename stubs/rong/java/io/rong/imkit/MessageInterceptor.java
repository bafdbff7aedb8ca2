// Stand-in for the RongCloud IM kit (not served here): the app's hook into sending and receiving.
package io.rong.imkit;

import io.rong.imlib.model.Message;

/**
 * Each method returns true when the app has handled the message itself, so the kit stops there.
 */
public interface MessageInterceptor {
    /** Before a stored outgoing message goes out. */
    boolean interceptOnSendMessage(Message message);

    /** After a message went out. */
    boolean interceptOnSentMessage(Message message);

    /** Before a received message is stored; left = messages still to come, then two flags. */
    boolean interceptReceivedMessage(Message message, int left, boolean hasPackage, boolean offline);
}
