/*
 * Holds the four views of the register activity layout as public final fields: the step indicator,
 * back button, step layout and pager. It inflates that layout into a binding whose concrete class
 * the data binding view mapper picks; the subclass maps the views and applies the bindings.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.badoualy.stepperindicator.StepperIndicator;
import com.quatavex.hookupapp.fling.R;
import com.quatavex.hookupapp.fling.widget.NoScrollViewPager;

public abstract class RegisterActivityBinding extends ViewDataBinding {
    @NonNull
    public final StepperIndicator stepIndicator;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RelativeLayout stepLayout;

    @NonNull
    public final NoScrollViewPager viewPager;

    /**
     * The subclass passes bindings slots positionally in this parameter order, so reordering here
     * means reordering its super call too.
     */
    protected RegisterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StepperIndicator stepIndicator
        , ImageView backButton
        , RelativeLayout stepLayout
        , NoScrollViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stepIndicator = stepIndicator;
        this.backButton = backButton;
        this.stepLayout = stepLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RegisterActivityBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                              @Nullable Object bindingComponent) {
        // The layout is inflated with no parent and no attach, so the caller adds getRoot()
        // itself; the cast relies on this layout mapping to a subclass of this type.
        return (RegisterActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.register_activity, null, false, bindingComponent);
    }
}
