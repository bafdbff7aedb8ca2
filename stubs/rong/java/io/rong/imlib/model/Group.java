// Stand-in for the RongCloud IM kit (not served here): a group, named in user-data callbacks.
package io.rong.imlib.model;

/**
 * Groups are not kept by this stand-in (only one-to-one chats); the type only fills the observer
 * callbacks, which are never called with one.
 */
public class Group {
}
