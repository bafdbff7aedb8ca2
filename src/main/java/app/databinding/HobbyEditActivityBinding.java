/*
 * Keeps final references to four views of one layout, an image, a relative-layout container, a
 * list and a text, on top of the data binding base class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HobbyEditActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView title;

    /**
     * Forwards the binding component, root and local field count to ViewDataBinding, then stores
     * each view. A subclass looks the views up and must pass them in this parameter order.
     */
    protected HobbyEditActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , RelativeLayout container
        , RecyclerView recyclerView
        , TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.title = title;
    }

}
