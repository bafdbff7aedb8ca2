/*
 * Abstract data-binding type for the nearby_fragment layout, exposing its SlidingTabLayout and
 * ViewPager2 as public fields; inflate passes layout inflation and creation of the concrete
 * subclass to ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;
import com.quatavex.hookupapp.fling.R;

public abstract class NearbyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  protected NearbyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static NearbyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NearbyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and left detached, so the caller adds it to its
    // container.
    return ViewDataBinding.<NearbyFragmentBinding>inflateInternal(inflater, R.layout.nearby_fragment, null, false, component);
  }
}
