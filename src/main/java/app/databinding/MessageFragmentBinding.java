/*
 * Exposes the two views of the message fragment layout, a FrameLayout and a LinearLayoutCompat, as
 * public final fields set once by the constructor. It also inflates that layout into a binding
 * whose concrete class is picked by the data binding view mapper; the subclass maps the views and
 * runs the bindings.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatavex.hookupapp.fling.R;

public abstract class MessageFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final LinearLayoutCompat linearContainer;

    protected MessageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameContainer
        , LinearLayoutCompat linearContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.linearContainer = linearContainer;
    }

    @NonNull
    public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MessageFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                              @Nullable Object bindingComponent) {
        // The layout is inflated with no parent and is not attached, so the caller must add
        // getRoot() to its own hierarchy. The cast holds only while this layout maps to a subclass
        // of this type.
        return (MessageFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.message_fragment, null, false, bindingComponent);
    }
}
