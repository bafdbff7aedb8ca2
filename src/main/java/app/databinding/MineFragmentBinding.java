/*
 * Declares the profile tab's binding fields and a static factory. The constructor assigns each
 * field once from views a subclass casts out of its mapped array. inflate passes mine_fragment and
 * DataBindingUtil's default component to ViewDataBinding.inflateInternal. It takes a parent and an
 * attach flag, so a fragment can pass its container with false to get matching layout params
 * without attaching the view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.quatavex.hookupapp.fling.R;

/**
 * Base binding for the my-profile tab (mine_fragment): the header and the rows below it.
 */
public abstract class MineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final LinearLayoutCompat btnUpgrade;

  @NonNull
  public final ShapeableImageView headImg;

  @NonNull
  public final LinearLayoutCompat btnPreference;

  /**
   * This field is a plain LinearLayout, unlike the LinearLayoutCompat rows, so the subclass must
   * cast its slot to this type.
   */
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayoutCompat btnUserList;

  @NonNull
  public final LinearLayoutCompat layoutSetting;

  @NonNull
  public final LinearLayoutCompat layoutVerify;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvAlias;

  /**
   * Ten views are passed by position, and five of them share the LinearLayoutCompat type. A swap
   * among those in the subclass call compiles but binds the wrong view to a field.
   */
  protected MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnSetting, LinearLayoutCompat btnUpgrade, ShapeableImageView headImg,
      LinearLayoutCompat btnPreference, LinearLayout topLayout, LinearLayoutCompat btnUserList,
      LinearLayoutCompat layoutSetting, LinearLayoutCompat layoutVerify, TextView tvInfo,
      TextView tvAlias) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetting = btnSetting;
    this.btnUpgrade = btnUpgrade;
    this.headImg = headImg;
    this.btnPreference = btnPreference;
    this.topLayout = topLayout;
    this.btnUserList = btnUserList;
    this.layoutSetting = layoutSetting;
    this.layoutVerify = layoutVerify;
    this.tvInfo = tvInfo;
    this.tvAlias = tvAlias;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root as it is inflated.
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
