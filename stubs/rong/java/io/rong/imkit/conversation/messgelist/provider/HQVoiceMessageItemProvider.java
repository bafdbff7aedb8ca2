// Stand-in for the RongCloud IM kit (not served here): rows of voice messages (their length).
package io.rong.imkit.conversation.messgelist.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatavex.hookupapp.fling.R;

import io.rong.imlib.model.Message;
import io.rong.message.HQVoiceMessage;

public class HQVoiceMessageItemProvider extends BaseMessageItemProvider<HQVoiceMessage> {

    public HQVoiceMessageItemProvider() {
        super(HQVoiceMessage.class);
    }

    @Override
    protected View onCreateContentView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_text_message, parent, false);
    }

    @Override
    protected void bindContentView(View contentView, HQVoiceMessage content, Message message) {
        // The IMKit plays the audio when a voice row is tapped. This stub only shows the duration
        // as text.
        TextView text = (TextView) contentView;
        text.setText(text.getContext().getString(R.string.rc_voice_message, content.getDuration()));
    }
}
