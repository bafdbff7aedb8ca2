// Stand-in for the RongCloud IM kit (not served here): the message row every message kind shares
// (time and name line, sender's picture, the body in a bubble on the sender's side).
package io.rong.imkit.conversation.messgelist.provider;

import android.net.Uri;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.quatavex.hookupapp.fling.R;

import java.util.List;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public abstract class BaseMessageItemProvider<T extends MessageContent> implements IViewProvider<UiMessage> {
    /** Click types passed to IViewProviderListener. */
    public static final int CLICK_PORTRAIT = 1;
    public static final int CLICK_CONTENT = 2;

    private final Class<T> contentClass;

    protected BaseMessageItemProvider(Class<T> contentClass) {
        this.contentClass = contentClass;
    }

    /** The view that shows a body of this kind. */
    protected abstract View onCreateContentView(ViewGroup parent);

    protected abstract void bindContentView(View contentView, T content, Message message);

    @Override
    public boolean isItemViewType(UiMessage item) {
        return contentClass.isInstance(item.getMessage().getContent());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_message_item, parent, false);
        FrameLayout content = row.findViewById(R.id.rc_content);
        content.addView(onCreateContentView(content));
        return new ViewHolder(parent.getContext(), row);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        Message message = uiMessage.getMessage();
        boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;
        UserInfo user = uiMessage.getUserInfo();

        // Every row shows its time here, with no send status or failure mark. The IMKit shows the
        // time only when the gap to the previous row passes an interval (see
        // RongDateUtils.isShowChatTime), and it marks sending and failed messages.
        holder.setText(R.id.rc_time, DateUtils.formatDateTime(holder.getContext(), message.getSentTime(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH));
        holder.setText(R.id.rc_user_name, user.getName());
        holder.setVisible(R.id.rc_layout_ll, true);
        ((LinearLayout) holder.getView(R.id.rc_layout)).setGravity(sent ? Gravity.END : Gravity.START);

        holder.setVisible(R.id.rc_left_portrait, !sent);
        holder.setVisible(R.id.rc_right_portrait, sent);
        ImageView portrait = holder.getView(sent ? R.id.rc_right_portrait : R.id.rc_left_portrait);
        Uri portraitUri = user.getPortraitUri();
        Glide.with(portrait).load(portraitUri).placeholder(R.drawable.rc_default_portrait)
                .error(R.drawable.rc_default_portrait).circleCrop().into(portrait);
        portrait.setOnClickListener(v -> listener.onViewClick(CLICK_PORTRAIT, uiMessage));
        portrait.setOnLongClickListener(v -> listener.onViewLongClick(CLICK_PORTRAIT, uiMessage));

        View contentView = ((FrameLayout) holder.getView(R.id.rc_content)).getChildAt(0);
        contentView.setActivated(sent);
        contentView.setOnClickListener(v -> listener.onViewClick(CLICK_CONTENT, uiMessage));
        contentView.setOnLongClickListener(v -> listener.onViewLongClick(CLICK_CONTENT, uiMessage));
        bindContentView(contentView, contentClass.cast(message.getContent()), message);
    }
}
