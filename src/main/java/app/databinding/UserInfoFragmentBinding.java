/*
 * Declares typed handles for the user profile layout plus two bindable variables, a view model and
 * a user value object, that the concrete subclass feeds into the layout. Callers inflate through
 * inflateInternal with the user_info_fragment layout and no parent, then set the variables through
 * the abstract setters. The getters just return whatever the protected fields currently hold,
 * which is null until something assigns them.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatavex.hookupapp.fling.R;
import com.quatavex.hookupapp.fling.data.dto.UserVo;
import com.quatavex.hookupapp.fling.ui.component.main.UserInfoViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class UserInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView fav;

  @NonNull
  public final LinearLayoutCompat layoutAddPhoto;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView bioText;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Protected so the subclass setters can assign it; getViewModel returns it as is, and it is null
   * before any assignment.
   */
  @Bindable
  protected UserInfoViewModel mViewModel;

  /**
   * Follows the same pattern as mViewModel and is read back through getUserVo.
   */
  @Bindable
  protected UserVo mUserVo;

  protected UserInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, Banner banner, TextView titleText, ImageView avatarView,
      ImageView fav, LinearLayoutCompat layoutAddPhoto, ImageView coverImage,
      ImageView backButton, SmartRefreshLayout refreshLayout, TextView bioText,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.banner = banner;
    this.titleText = titleText;
    this.avatarView = avatarView;
    this.fav = fav;
    this.layoutAddPhoto = layoutAddPhoto;
    this.coverImage = coverImage;
    this.backButton = backButton;
    this.refreshLayout = refreshLayout;
    this.bioText = bioText;
    this.scrollView = scrollView;
  }

  /**
   * Abstract so the concrete binding decides how a new view model reaches the layout; getViewModel
   * only reflects what that setter stores.
   */
  public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);

  @NonNull
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must place getRoot() in its own
    // hierarchy.
    return ViewDataBinding.<UserInfoFragmentBinding>inflateInternal(inflater, R.layout.user_info_fragment, null, false, component);
  }

  public abstract void setUserVo(@Nullable UserVo userVo);

  @Nullable
  public UserInfoViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public UserVo getUserVo() {
    return mUserVo;
  }
}
