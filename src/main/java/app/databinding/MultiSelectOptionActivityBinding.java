/*
 * Typed view holder for the multi_select_option_activity layout, exposing seven views as public
 * final fields. MultiSelectOptionActivityBindingImpl fills them from its mapped slots. The static
 * inflate methods build the detached view tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatavex.hookupapp.fling.R;

public abstract class MultiSelectOptionActivityBinding extends ViewDataBinding {

    public final TextView btnAll;
    public final TextView btnDone;
    public final ImageView ivBack;
    public final RelativeLayout contentLayout;
    public final RecyclerView recyclerView;
    public final TextView tvAttrTitle;
    public final TextView tvTitle;

    /**
     * Stores the views as passed. The parameter order here, with btnAll first, differs from the
     * subclass's slot order, where btnAll is slot 6.
     */
    protected MultiSelectOptionActivityBinding(Object _bindingComponent, View _root, int
            _localFieldCount, TextView btnAll, TextView btnDone, ImageView ivBack, RelativeLayout contentLayout, RecyclerView recyclerView, TextView tvAttrTitle, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAll = btnAll;
        this.btnDone = btnDone;
        this.ivBack = ivBack;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.tvAttrTitle = tvAttrTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Convenience form that supplies DataBindingUtil's default component to the deprecated
     * overload.
     */
    public static MultiSelectOptionActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MultiSelectOptionActivityBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so placing the root is up to the caller.
        return (MultiSelectOptionActivityBinding) inflateInternal(inflater, R.layout.multi_select_option_activity,
                null, false, component);
    }
}
