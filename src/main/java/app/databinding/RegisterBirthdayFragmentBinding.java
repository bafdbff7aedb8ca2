/*
 * Typed holder for the register_birthday_fragment layout, exposing btnNext and container.
 * RegisterBirthdayFragmentBindingImpl supplies both from mapped slots. The inflate methods create
 * an unattached root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quatavex.hookupapp.fling.R;

public abstract class RegisterBirthdayFragmentBinding extends ViewDataBinding {

    public final TextView btnNext;
    public final FrameLayout container;

    /**
     * _localFieldCount is passed through unchanged; the subclass passes 1, reserving one
     * observable local field slot.
     */
    protected RegisterBirthdayFragmentBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount, TextView btnNext, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.container = container;
    }

    public static RegisterBirthdayFragmentBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RegisterBirthdayFragmentBinding inflate(LayoutInflater inflater, Object component) {
      // Returns a root that is not attached to any parent view.
      return (RegisterBirthdayFragmentBinding) inflateInternal(inflater, R.layout.register_birthday_fragment, null, false, component);
    }
}
