// Stand-in for the RongCloud IM kit (not served here): rows of image messages.
package io.rong.imkit.conversation.messgelist.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quatavex.hookupapp.fling.R;

import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

public class ImageMessageItemProvider extends BaseMessageItemProvider<ImageMessage> {

    public ImageMessageItemProvider() {
        super(ImageMessage.class);
    }

    @Override
    protected View onCreateContentView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_image_message, parent, false);
    }

    @Override
    protected void bindContentView(View contentView, ImageMessage content, Message message) {
        // The IMKit opens a full-screen viewer when an image is tapped. This stub only shows the
        // picture.
        ImageView image = (ImageView) contentView;
        Glide.with(image).load(content.getUri()).placeholder(R.drawable.rc_image_placeholder)
                .error(R.drawable.rc_image_placeholder).into(image);
    }
}
