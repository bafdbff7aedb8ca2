/*
 * Declares the main screen's binding fields and the static factories that create it. A subclass
 * constructor sets each field once. Both inflate methods pass main_activity to
 * ViewDataBinding.inflateInternal with no parent and without attaching. The single-argument
 * overload forwards to the deprecated one with DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatavex.hookupapp.fling.R;

/**
 * Base binding for the main screen: the page container and the bottom bar with its five tabs.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout tabBar;

  @NonNull
  public final TextView tabMatch;

  @NonNull
  public final TextView tabDiscover;

  @NonNull
  public final TextView tabConnections;

  @NonNull
  public final TextView tabChats;

  @NonNull
  public final TextView tabMine;

  /**
   * Arguments are positional. The subclass takes tabBar from tag-mapped slot 1 but container from
   * id slot 2, so the argument order here and in that call must agree for each view to reach its
   * field.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, LinearLayout tabBar, TextView tabMatch, TextView tabDiscover,
      TextView tabConnections, TextView tabChats, TextView tabMine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tabBar = tabBar;
    this.tabMatch = tabMatch;
    this.tabDiscover = tabDiscover;
    this.tabConnections = tabConnections;
    this.tabChats = tabChats;
    this.tabMine = tabMine;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the view is not attached, the returned root has no parent until the caller places
    // it.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, null, false, component);
  }
}
