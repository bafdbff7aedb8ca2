// Stand-in for the RongCloud IM kit (not served here): rows of one-to-one conversations (the
// partner's picture and name, the last message and its time).
package io.rong.imkit.conversationlist.provider;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quatavex.hookupapp.fling.R;

import java.util.List;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

public class PrivateConversationProvider implements IViewProvider<BaseUiConversation> {
    /** Click type passed to IViewProviderListener when a row is tapped. */
    public static final int CLICK_ITEM = 1;

    @Override
    public boolean isItemViewType(BaseUiConversation item) {
        return item.mCore.getConversationType() == Conversation.ConversationType.PRIVATE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent.getContext(),
                LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_conversation_item, parent, false));
    }

    @Override
    public void bindViewHolder(ViewHolder holder, BaseUiConversation uiConversation, int position, List<BaseUiConversation> list, IViewProviderListener<BaseUiConversation> listener) {
        Conversation conversation = uiConversation.mCore;
        Context context = holder.getContext();
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());

        holder.setText(R.id.rc_conversation_title, user != null ? user.getName() : conversation.getTargetId());
        ImageView portrait = holder.getView(R.id.rc_conversation_portrait);
        Glide.with(portrait).load(user != null ? user.getPortraitUri() : null).placeholder(R.drawable.rc_default_portrait)
                .error(R.drawable.rc_default_portrait).circleCrop().into(portrait);

        // Unlike the IMKit's conversation row, this stub shows no unread count, draft or pinned
        // mark. It also sets no long-click handler on the row.
        Message latest = conversation.getLatestMessage();
        holder.setText(R.id.rc_conversation_content, summary(context, latest.getContent()));
        holder.setText(R.id.rc_conversation_date, DateUtils.getRelativeTimeSpanString(latest.getSentTime(),
                System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE));
        holder.itemView.setOnClickListener(v -> listener.onViewClick(CLICK_ITEM, uiConversation));
    }

    private static String summary(Context context, MessageContent content) {
        if (content instanceof TextMessage) return ((TextMessage) content).getContent();
        if (content instanceof ImageMessage) return context.getString(R.string.rc_conversation_summary_image);
        if (content instanceof HQVoiceMessage) return context.getString(R.string.rc_conversation_summary_voice);
        if (content instanceof FileMessage) return context.getString(R.string.rc_conversation_summary_file);
        return "";
    }
}
