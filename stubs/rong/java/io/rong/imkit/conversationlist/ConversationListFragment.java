// Stand-in for the RongCloud IM kit (not served here): the signed-in user's conversations, newest
// first; a row opens the conversation.
package io.rong.imkit.conversationlist;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatavex.hookupapp.fling.R;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.BaseAdapter;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imlib.MessageStore;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class ConversationListFragment extends Fragment {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BaseAdapter<BaseUiConversation> adapter;
    private TextView emptyView;

    private final MessageStore.Listener storeListener = (ownerUserId, added) -> onMain(() -> {
        if (ownerUserId.equals(RongIMClient.getInstance().getCurrentUserId())) reload();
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

    private final IViewProviderListener<BaseUiConversation> rowListener = new IViewProviderListener<BaseUiConversation>() {
        @Override
        public void onViewClick(int clickType, BaseUiConversation data) {
            RouteUtils.routeToConversationActivity(requireContext(), data.mCore.getConversationType(), data.mCore.getTargetId());
        }

        @Override
        public boolean onViewLongClick(int clickType, BaseUiConversation data) {
            // Long-pressing a row does nothing in this stub. In the IMKit's list, a long press
            // offers options such as pinning or removing the conversation.
            return false;
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new BaseAdapter<>(RongConfigCenter.conversationListConfig().getProviderManager(), rowListener);
        recyclerView.setAdapter(adapter);
        root.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        emptyView = new TextView(requireContext());
        emptyView.setText(R.string.rc_conversation_list_empty);
        emptyView.setGravity(Gravity.CENTER);
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MessageStore.addListener(storeListener);
        RongUserInfoManager.getInstance().addUserDataObserver(userObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MessageStore.removeListener(storeListener);
        RongUserInfoManager.getInstance().removeUserDataObserver(userObserver);
        adapter = null;
    }

    private void reload() {
        if (adapter == null) return;
        String owner = RongIMClient.getInstance().getCurrentUserId();
        List<BaseUiConversation> rows = new ArrayList<>();
        if (owner != null) {
            for (Conversation conversation : MessageStore.getConversations(owner)) {
                rows.add(new BaseUiConversation(conversation));
            }
        }
        adapter.setDataCollection(rows);
        emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }
}
