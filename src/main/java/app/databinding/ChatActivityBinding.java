/*
 * Typed view holder for the chat_activity layout. ChatActivityBindingImpl maps the inflated tree
 * into five views and passes them to this constructor. The static inflate methods create that tree
 * with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.quatavex.hookupapp.fling.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ChatActivityBinding extends ViewDataBinding {

    public final ImageView btnCancel;
    public final FrameLayout container;
    public final ShapeableImageView headImage;
    public final LinearLayoutCompat bottomLayout;
    public final TextView titleText;

    /**
     * Keeps whatever views it is given. The subclass decides which mapped slot feeds each
     * parameter, so parameter order says nothing about layout order.
     */
    protected ChatActivityBinding(Object _bindingComponent, View _root, int
            _localFieldCount, ImageView btnCancel, FrameLayout container, ShapeableImageView headImage, LinearLayoutCompat bottomLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.container = container;
        this.headImage = headImage;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
    }

    public static ChatActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatActivityBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attach set to false, the returned root is detached, and the
        // caller must place it in its window or container.
        return (ChatActivityBinding) inflateInternal(inflater, R.layout.chat_activity,
                null, false, component);
    }
}
