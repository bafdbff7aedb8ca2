// Stand-in for the RongCloud IM kit (not served here): rows of text messages.
package io.rong.imkit.conversation.messgelist.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatavex.hookupapp.fling.R;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class TextMessageItemProvider extends BaseMessageItemProvider<TextMessage> {

    public TextMessageItemProvider() {
        super(TextMessage.class);
    }

    @Override
    protected View onCreateContentView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_text_message, parent, false);
    }

    /**
     * The IMKit makes web links in the text clickable. This stub sets the text as it is.
     */
    @Override
    protected void bindContentView(View contentView, TextMessage content, Message message) {
        ((TextView) contentView).setText(content.getContent());
    }
}
