// Stand-in for the RongCloud IM kit (not served here): the body of a chat message.
package io.rong.imlib.model;

/**
 * Base of every message body (text, image, voice, file).
 */
public abstract class MessageContent {
}
