// Stand-in for the RongCloud IM kit (not served here): rows of file messages (name and size).
package io.rong.imkit.conversation.messgelist.provider;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatavex.hookupapp.fling.R;

import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;

public class FileMessageItemProvider extends BaseMessageItemProvider<FileMessage> {

    public FileMessageItemProvider() {
        super(FileMessage.class);
    }

    @Override
    protected View onCreateContentView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_text_message, parent, false);
    }

    @Override
    protected void bindContentView(View contentView, FileMessage content, Message message) {
        // The IMKit shows file rows with an icon and opens the file on a tap. This stub shows the
        // name and size as one line of text.
        TextView text = (TextView) contentView;
        text.setText(text.getContext().getString(R.string.rc_file_message, content.getName(),
                Formatter.formatShortFileSize(text.getContext(), content.getSize())));
    }
}
