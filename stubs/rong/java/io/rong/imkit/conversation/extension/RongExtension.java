// Stand-in for the RongCloud IM kit (not served here): the input bar under a conversation.
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.quatavex.hookupapp.fling.R;

public class RongExtension extends LinearLayout {
    private final EditText inputEditText;
    private final Button sendButton;

    public RongExtension(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.rc_extension_input, this, true);
        inputEditText = findViewById(R.id.rc_edit_text);
        sendButton = findViewById(R.id.rc_send_toggle);
    }

    public EditText getInputEditText() {
        return inputEditText;
    }

    /** Tapping Send passes the typed text on. */
    public void setOnSendListener(OnClickListener listener) {
        sendButton.setOnClickListener(listener);
    }
}
