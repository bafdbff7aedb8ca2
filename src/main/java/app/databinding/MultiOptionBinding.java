/*
 * Declares a binding with a title text, a list and a save text, plus static factories that inflate
 * a fixed questionnaire layout into it. inflate uses the default binding component.
 * inflateWithComponent inflates with no parent and without attaching, then casts the result to
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatavex.hookupapp.fling.R;

public abstract class MultiOptionBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView saveButton;

    /**
     * Subclasses look up the three views and must pass them in this order: title, list, save.
     */
    protected MultiOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , RecyclerView recyclerView
        , TextView saveButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.saveButton = saveButton;
    }

    @NonNull
    public static MultiOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MultiOptionBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // The cast succeeds only if the binding created for this layout is of this type; otherwise
        // it throws ClassCastException.
        return (MultiOptionBinding)inflateInternal(inflater, R.layout.questionnaire_multi_option_fragment, null, false, bindingComponent);
    }
}
