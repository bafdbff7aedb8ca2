// Stand-in for the RongCloud IM kit (not served here): the process-wide message store that takes
// the place of the IM server and of each user's local message database.
package io.rong.imlib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * Each user has their own copy of every conversation (owner = that user): a message sent from A to
 * B is kept once in A's copy (SEND) and once in B's (RECEIVE), each with its own id, as two
 * devices would. It is static, so every client in this process (two app instances in one test
 * process, or one app signing in as two users) meets the same store.
 */
public final class MessageStore {

    /** Told, on the thread that changed the store, which owner's conversations changed. */
    public interface Listener {
        void onChanged(String ownerUserId, Message added);
    }

    private static final Map<String, List<Message>> conversations = new HashMap<>();
    private static final Map<String, String> drafts = new HashMap<>();
    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private static int lastMessageId = 0;

    private MessageStore() {
    }

    private static String key(String owner, Conversation.ConversationType type, String targetId) {
        return owner + "|" + type.name() + "|" + targetId;
    }

    /** Stores message in owner's copy of its conversation and gives it a new id. */
    public static Message insert(String owner, Message message) {
        synchronized (conversations) {
            message.setMessageId(++lastMessageId);
            String key = key(owner, message.getConversationType(), message.getTargetId());
            List<Message> list = conversations.get(key);
            if (list == null) {
                list = new ArrayList<>();
                conversations.put(key, list);
            }
            list.add(message);
        }
        notifyChanged(owner, message);
        return message;
    }

    public static List<Message> getMessages(String owner, Conversation.ConversationType type, String targetId) {
        synchronized (conversations) {
            List<Message> list = conversations.get(key(owner, type, targetId));
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    public static Message find(String owner, Conversation.ConversationType type, String targetId, int messageId) {
        for (Message message : getMessages(owner, type, targetId)) {
            if (message.getMessageId() == messageId) return message;
        }
        return null;
    }

    /** Removes the messages with these ids from owner's copy; returns how many went. */
    public static int delete(String owner, Conversation.ConversationType type, String targetId, int[] messageIds) {
        int removed = 0;
        synchronized (conversations) {
            List<Message> list = conversations.get(key(owner, type, targetId));
            if (list == null) return 0;
            for (Iterator<Message> it = list.iterator(); it.hasNext(); ) {
                int id = it.next().getMessageId();
                for (int messageId : messageIds) {
                    if (id == messageId) {
                        it.remove();
                        removed++;
                        break;
                    }
                }
            }
        }
        return removed;
    }

    /** Owner's conversations that hold at least one message, newest first. */
    public static List<Conversation> getConversations(String owner) {
        List<Conversation> result = new ArrayList<>();
        String prefix = owner + "|";
        synchronized (conversations) {
            for (Map.Entry<String, List<Message>> entry : conversations.entrySet()) {
                List<Message> list = entry.getValue();
                if (!entry.getKey().startsWith(prefix) || list.isEmpty()) continue;
                Message latest = list.get(list.size() - 1);
                result.add(new Conversation(latest.getConversationType(), latest.getTargetId(), latest, false));
            }
        }
        result.sort((a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        return result;
    }

    public static void saveDraft(String owner, Conversation.ConversationType type, String targetId, String text) {
        synchronized (drafts) {
            if (text == null || text.isEmpty()) {
                drafts.remove(key(owner, type, targetId));
            } else {
                drafts.put(key(owner, type, targetId), text);
            }
        }
    }

    public static String getDraft(String owner, Conversation.ConversationType type, String targetId) {
        synchronized (drafts) {
            return drafts.get(key(owner, type, targetId));
        }
    }

    public static void addListener(Listener listener) {
        listeners.add(listener);
    }

    public static void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** added is null when only the set of conversations to show changed (a sign-in, say). */
    public static void notifyChanged(String owner, Message added) {
        for (Listener listener : listeners) {
            listener.onChanged(owner, added);
        }
    }
}
