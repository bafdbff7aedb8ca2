// Stand-in for the RongCloud IM kit (not served here): one conversation of the signed-in user,
// its messages and an input that sends.
package io.rong.imkit.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.BaseAdapter;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imlib.MessageStore;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * Shows the conversation named by the host activity's extras targetId and ConversationType, as
 * the signed-in chat user (fixed once known) sees it.
 */
public class ConversationFragment extends Fragment {
    protected MessageViewModel mMessageViewModel = new MessageViewModel();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Conversation.ConversationType conversationType;
    private String targetId;
    private String owner;
    private RongExtension rongExtension;
    private RecyclerView recyclerView;
    private BaseAdapter<UiMessage> adapter;

    private final MessageStore.Listener storeListener = (ownerUserId, added) -> onMain(() -> {
        if (owner == null && ownerUserId.equals(RongIMClient.getInstance().getCurrentUserId())) {
            bind(ownerUserId);
        } else if (added != null && ownerUserId.equals(owner) && added.getConversationType() == conversationType
                && added.getTargetId().equals(targetId)) {
            mMessageViewModel.onMessageAdded(added);
        }
    });

    private final RongUserInfoManager.UserDataObserver userObserver = new RongUserInfoManager.UserDataObserver() {
        @Override
        public void onUserUpdate(UserInfo info) {
            // Posted: an update can come while the list binds its rows.
            mainHandler.post(() -> {
                if (adapter != null) adapter.notifyDataSetChanged();
            });
        }

        @Override
        public void onGroupUpdate(Group group) {
        }

        @Override
        public void onGroupUserInfoUpdate(GroupUserInfo groupUserInfo) {
        }
    };

    private final IViewProviderListener<UiMessage> rowListener = new IViewProviderListener<UiMessage>() {
        @Override
        public void onViewClick(int clickType, UiMessage data) {
            // Only portrait and message taps reach the listener here, and a false return is
            // dropped; RongCloud's kit then runs its own row handling, and it also forwards link
            // and read-receipt taps.
            ConversationClickListener click = RongConfigCenter.conversationConfig().getConversationClickListener();
            if (click == null) return;
            if (clickType == BaseMessageItemProvider.CLICK_PORTRAIT) {
                UserInfo user = data.getUserInfo();
                click.onUserPortraitClick(requireContext(), conversationType, user, user.getUserId());
            } else {
                click.onMessageClick(requireContext(), getView(), data.getMessage());
            }
        }

        @Override
        public boolean onViewLongClick(int clickType, UiMessage data) {
            ConversationClickListener click = RongConfigCenter.conversationConfig().getConversationClickListener();
            if (click == null) return false;
            if (clickType == BaseMessageItemProvider.CLICK_PORTRAIT) {
                UserInfo user = data.getUserInfo();
                return click.onUserPortraitLongClick(requireContext(), conversationType, user, user.getUserId());
            }
            return click.onMessageLongClick(requireContext(), getView(), data.getMessage());
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = requireActivity().getIntent();
        targetId = intent.getStringExtra(RouteUtils.TARGET_ID);
        String type = intent.getStringExtra(RouteUtils.CONVERSATION_TYPE);
        conversationType = type == null ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.valueOf(type);
        MessageStore.addListener(storeListener);
        RongUserInfoManager.getInstance().addUserDataObserver(userObserver);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);

        // A plain list without pull-to-load of older messages, which RongCloud's fragment offers.
        recyclerView = new RecyclerView(requireContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BaseAdapter<>(RongConfigCenter.conversationConfig().getMessageProviderManager(), rowListener);
        recyclerView.setAdapter(adapter);
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        rongExtension = new RongExtension(requireContext());
        rongExtension.setOnSendListener(v -> onSendClick());
        root.addView(rongExtension, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMessageViewModel.getUiMessageLiveData().observe(getViewLifecycleOwner(), list -> {
            adapter.setDataCollection(list);
            if (!list.isEmpty()) recyclerView.scrollToPosition(list.size() - 1);
        });
        String current = RongIMClient.getInstance().getCurrentUserId();
        if (owner == null && current != null) bind(current);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageStore.removeListener(storeListener);
        RongUserInfoManager.getInstance().removeUserDataObserver(userObserver);
    }

    public RongExtension getRongExtension() {
        return rongExtension;
    }

    private void bind(String ownerUserId) {
        owner = ownerUserId;
        mMessageViewModel.load(owner, conversationType, targetId);
    }

    /**
     * Sends the typed text. The input is emptied, and the draft too once the message went out; the
     * text comes back when it could not be sent.
     */
    private void onSendClick() {
        String text = rongExtension.getInputEditText().getText().toString();
        if (text.trim().isEmpty()) return;
        rongExtension.getInputEditText().setText("");
        Message message = Message.obtain(targetId, conversationType, TextMessage.obtain(text));
        RongIM.getInstance().sendMessage(message, null, null, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message sent) {
                RongIMClient.getInstance().saveTextMessageDraft(conversationType, targetId, "", null);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                rongExtension.getInputEditText().setText(text);
            }
        });
    }

    private void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }
}
