/*
 * Abstract data-binding type for register_image_fragment exposing an upload TextView and a
 * ShapeableImageView; unlike the other inflate helpers here, it takes a parent ViewGroup and an
 * attach flag and passes both to ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatavex.hookupapp.fling.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class RegisterImageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnUpload;

  @NonNull
  public final ShapeableImageView ivHeadImg;

  /**
   * Only stores the two views, which the subclass supplies from its bindings array in the order
   * btnUpload then ivHeadImg.
   */
  protected RegisterImageFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnUpload, ShapeableImageView ivHeadImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpload = btnUpload;
    this.ivHeadImg = ivHeadImg;
  }

  @NonNull
  public static RegisterImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, adding the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RegisterImageFragmentBinding>inflateInternal(inflater, R.layout.register_image_fragment, root, attachToRoot, component);
  }
}
