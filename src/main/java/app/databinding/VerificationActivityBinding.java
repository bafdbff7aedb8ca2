/*
 * Typed holder for the verification_activity layout with five public view fields.
 * VerificationActivityBindingImpl fills them from mapped slots, and the inflate methods create an
 * unattached root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quatavex.hookupapp.fling.R;

public abstract class VerificationActivityBinding extends ViewDataBinding {

    public final ImageView btnCancel;
    public final TextView btnVerify;
    public final RelativeLayout verifyLayout;
    public final TextView textTitle;
    public final TextView tvSkip;

    /**
     * Assigns the views as given. The subclass's slot order differs: for example, btnCancel is
     * passed first but comes from slot 4.
     */
    protected VerificationActivityBinding(Object _bindingComponent, View _root, int
            _localFieldCount, ImageView btnCancel, TextView btnVerify, RelativeLayout verifyLayout, TextView textTitle, TextView tvSkip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnVerify = btnVerify;
        this.verifyLayout = verifyLayout;
        this.textTitle = textTitle;
        this.tvSkip = tvSkip;
    }

    public static VerificationActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VerificationActivityBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attach set to false, the caller must add the returned root to a
        // window or container.
        return (VerificationActivityBinding) inflateInternal(inflater, R.layout.verification_activity,
                null, false, component);
    }
}
