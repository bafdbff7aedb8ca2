/*
 * Declares a binding with a title bar, two images and three texts, plus static factories that
 * inflate a fixed settings layout into it. inflate uses the default binding component.
 * inflateWithComponent inflates with no parent and without attaching, then casts the result. The
 * constructor sets each field once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatavex.hookupapp.fling.R;

public abstract class SettingBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvSecond;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final TextView tvRight;

    /**
     * Subclasses must pass all six views in exactly this order.
     */
    protected SettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvFirst
        , TextView tvSecond
        , RelativeLayout titleBar
        , ImageView backImage
        , ImageView rightImage
        , TextView tvRight
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.titleBar = titleBar;
        this.backImage = backImage;
        this.rightImage = rightImage;
        this.tvRight = tvRight;
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // The cast holds only if the binding made for this layout is of this type; otherwise it
        // throws ClassCastException.
        return (SettingBinding)inflateInternal(inflater, R.layout.setting_activity, null, false, bindingComponent);
    }
}
