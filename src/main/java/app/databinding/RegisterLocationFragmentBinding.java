/*
 * Abstract data-binding type for register_location_fragment exposing a title, a subtitle and a
 * FrameLayout as public fields; inflate uses the default binding component and lets
 * ViewDataBinding.inflateInternal create the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatavex.hookupapp.fling.R;

public abstract class RegisterLocationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Stores references in the order tvTitle, tvSubtitle, flContainer, which a concrete subclass
   * must follow when passing its views.
   */
  protected RegisterLocationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle, TextView tvSubtitle, FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.flContainer = flContainer;
  }

  @NonNull
  public static RegisterLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached; the caller must place the returned root.
    return ViewDataBinding.<RegisterLocationFragmentBinding>inflateInternal(inflater, R.layout.register_location_fragment, null, false, component);
  }
}
