/*
 * Declares the subscribe screen binding's five typed views and its inflate entry points. The
 * single-argument inflate passes the default binding component to the deprecated overload. That
 * overload calls inflateInternal with the subscribe layout, no parent and attachToParent false.
 * The generated subclass then hands the views to the protected constructor, which only stores
 * them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatavex.hookupapp.fling.R;
import com.youth.banner.Banner;

/**
 * Abstract binding for subscribe_activity: the back image, the VIP privilege banner, the price
 * plan list and the continue button.
 */
public abstract class SubscribeActivityBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  protected SubscribeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageView btnBack, TextView btnContinue, RelativeLayout layoutTitle,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static SubscribeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubscribeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached because no parent is given, so the caller must add it to the
    // window or a container itself.
    return ViewDataBinding.<SubscribeActivityBinding>inflateInternal(inflater, R.layout.subscribe_activity, null, false, component);
  }
}
