/*
 * Declares a binding with a list inside a refresh layout plus two text views, and static factories
 * that inflate a fixed search layout into it. inflate passes the default binding component to
 * inflateWithComponent. That method inflates with no parent and without attaching, then casts the
 * result. The constructor sets each of the four fields once.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SearchSubFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvUpgrade;
    @NonNull
    public final TextView tvVerified;

    /**
     * Subclasses pass the views in this order: list, refresh layout, then the two texts.
     */
    protected SearchSubFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , TextView tvUpgrade
        , TextView tvVerified
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvUpgrade = tvUpgrade;
        this.tvVerified = tvVerified;
    }

    @NonNull
    public static SearchSubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchSubFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // The cast fails with ClassCastException unless the binding made for the inflated layout
        // is of this type.
        return (SearchSubFragmentBinding)inflateInternal(inflater, R.layout.search_sub_fragment, null, false, bindingComponent);
    }
}
