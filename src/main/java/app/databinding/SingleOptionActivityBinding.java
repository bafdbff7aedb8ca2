/*
 * Declares the single option screen's binding: four typed view fields and the static inflate entry
 * points. Both inflate overloads end in inflateInternal with no parent and attachToParent false.
 * Data binding then builds the concrete subclass, which passes the four views to the protected
 * constructor, and the constructor only stores them.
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

/**
 * Exposes the views of single_option_activity; the subclass hands them over in constructor order.
 */
public abstract class SingleOptionActivityBinding extends ViewDataBinding {

    public final ImageView ivBack;
    public final RelativeLayout contentLayout;
    public final RecyclerView recyclerView;
    public final TextView tvTitle;

    protected SingleOptionActivityBinding(Object _bindingComponent, View _root, int
            _localFieldCount, ImageView ivBack, RelativeLayout contentLayout, RecyclerView recyclerView, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    public static SingleOptionActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SingleOptionActivityBinding inflate(LayoutInflater inflater, Object component) {
        // The layout is inflated with a null parent and is not attached, so the caller must place
        // the returned root view itself, for example as the activity content.
        return (SingleOptionActivityBinding) inflateInternal(inflater, R.layout.single_option_activity,
                null, false, component);
    }
}
