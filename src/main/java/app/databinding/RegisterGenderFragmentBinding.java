/*
 * Abstract holder for the register_gender_fragment layout. It exposes femaleText and maleText and
 * keeps protected fields for two click listeners and a RegisterViewModel. The setters for those
 * three values are left abstract for a subclass to implement. The static inflate methods create
 * the tree with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quatavex.hookupapp.fling.R;
import com.quatavex.hookupapp.fling.ui.component.register.RegisterViewModel;

public abstract class RegisterGenderFragmentBinding extends ViewDataBinding {

    public final TextView femaleText;
    public final TextView maleText;
    /**
     * These are protected so an implementing subclass can read and write them; nothing in this
     * class assigns them.
     */
    protected View.OnClickListener mFemaleClickListener;
    protected View.OnClickListener mMaleClickListener;
    protected RegisterViewModel mViewModel;

    protected RegisterGenderFragmentBinding(Object _bindingComponent, View _root,
                                            int _localFieldCount, TextView femaleText, TextView maleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.femaleText = femaleText;
        this.maleText = maleText;
    }

    public abstract void setFemaleClickListener(View.OnClickListener femaleClickListener);

    public abstract void setMaleClickListener(View.OnClickListener maleClickListener);

    public abstract void setViewModel(RegisterViewModel viewModel);

    public static RegisterGenderFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RegisterGenderFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // The returned root is not attached to any parent.
        return (RegisterGenderFragmentBinding) inflateInternal(inflater, R.layout.register_gender_fragment, null, false, component);
    }
}
