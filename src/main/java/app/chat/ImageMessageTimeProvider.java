/*
 * Extends the library's image-message row so each image shows the sender name and a time block
 * that appears only where shouldShowTime finds a boundary, with the time-and-name layout at the
 * start edge for received messages and at the end edge otherwise.
 */
package app.chat;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.quatavex.hookupapp.fling.R;

import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;

import java.util.List;

public class ImageMessageTimeProvider extends ImageMessageItemProvider {

    @Override
    public void bindViewHolder(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // The parent binds the row first, so the name, visibility and gravity set below are
        // applied on top of its output.
        super.bindViewHolder(holder, uiMessage, position, list, iViewProviderListener);

        Message message = uiMessage.getMessage();
        holder.setText(R.id.rc_user_name, uiMessage.getUserInfo().getName());

        if (shouldShowTime(holder, message, position, list)) {
            holder.setVisible(R.id.rc_layout_ll, true);
            holder.setVisible(R.id.rc_time, true);
        } else {
            holder.setVisible(R.id.rc_layout_ll, false);
        }
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            ((LinearLayout) holder.getView(R.id.ll_time_name)).setGravity(Gravity.START);
        } else {
            ((LinearLayout) holder.getView(R.id.ll_time_name)).setGravity(Gravity.END);
        }
    }

    private boolean shouldShowTime(ViewHolder holder, Message message, int position, List<UiMessage> dataSource) {
        // For a middle row, the time shows if the next row's direction differs or if
        // isShowChatTime says so when given both sent times and 3 * 60 = 180. A next row without a
        // Message hides it.
        if (position == 0) return true;
        if (position == dataSource.size() - 1) return true;
        UiMessage nextUiMessage = dataSource.get(position + 1);
        if (nextUiMessage.getMessageDirection() != message.getMessageDirection())
            return true;
        if (nextUiMessage.getMessage() != null) {
            return RongDateUtils.isShowChatTime(nextUiMessage.getMessage().getSentTime(), message.getSentTime(), 3 * 60);
        }
        return false;
    }
}
