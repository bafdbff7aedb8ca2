/*
 * Declares the ten views of the user type activity layout as public final fields, each set once by
 * the protected constructor. It inflates that layout with DataBindingUtil's default component into
 * a binding whose concrete class the view mapper picks. A subclass passes its views positionally
 * into the constructor and supplies the binding logic.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatavex.hookupapp.fling.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class UserTypeActivityBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView nextText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView skipText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout typeLayout;

    /**
     * The parameter order differs from the field order: the two images come first, then the two
     * layouts, the recycler, the refresh layout and the four texts. Several arguments share a
     * type, so passing them in the wrong order would still compile but wire the wrong view.
     */
    protected UserTypeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView backImage, ImageView closeImage, LinearLayout typeLayout, LinearLayoutCompat contentLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView titleText, TextView subtitleText, TextView nextText, TextView skipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.typeLayout = typeLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nextText = nextText;
        this.skipText = skipText;
    }

    @NonNull
    public static UserTypeActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserTypeActivityBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // The layout is inflated without a parent and not attached, so the caller adds getRoot()
        // itself; the cast relies on this layout mapping to a subclass of this type.
        return (UserTypeActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.user_type_activity, null, false, bindingComponent);
    }
}
