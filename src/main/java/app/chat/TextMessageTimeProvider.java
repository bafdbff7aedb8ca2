/*
 * Customises the IM library's text message row. After the library binds the row, it gets the
 * sender name and its time block is shown or hidden. Its name-and-time line is aligned to the
 * start for received messages and to the end for sent ones.
 */
package app.chat;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.quatavex.hookupapp.fling.R;

import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;

import java.util.List;

/**
 * Text message rows that show the sender's name and the time, like the image, voice and file rows.
 */
public class TextMessageTimeProvider extends TextMessageItemProvider {

    @Override
    public void bindViewHolder(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // super runs first, so the settings below override what the base provider put on the same
        // views.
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
        // The first row always shows its time.
        if (position == 0) return true;
        // The last row always shows its time. Returning here also keeps position + 1 inside the
        // list for the lookup below.
        if (position == dataSource.size() - 1) return true;
        UiMessage nextUiMessage = dataSource.get(position + 1);
        // A switch between received and sent from this row to the next shows the time.
        if (nextUiMessage.getMessageDirection() != message.getMessageDirection())
            return true;
        if (nextUiMessage.getMessage() != null) {
            // Otherwise the library compares the next message's sent time with this one's against
            // a gap of 3 * 60 = 180. A next row with no message falls through and hides the time.
            return RongDateUtils.isShowChatTime(nextUiMessage.getMessage().getSentTime(), message.getSentTime(), 3 * 60);
        }
        return false;
    }
}
