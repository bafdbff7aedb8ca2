/*
 * Declares the typed view handles for the match screen layout and the static entry points that
 * inflate it. Both inflate overloads end in inflateInternal with the match_fragment layout, no
 * parent and no attachment, so the caller adds the root to a hierarchy itself. The concrete
 * subclass supplies the constructor arguments from the inflated views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatavex.hookupapp.fling.R;
import com.yuyakaido.android.cardstackview.CardStackView;

public abstract class MatchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final ImageView btnFilter;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final ImageView chatButton;

  @NonNull
  public final ImageView favButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final ImageView passButton;

  /**
   * Each view argument is stored once into a final field, and _localFieldCount is passed through
   * so the base class can size its tracking of observable fields.
   */
  protected MatchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionsLayout, ImageView btnFilter, CardStackView cardStackView,
      ImageView chatButton, ImageView favButton, RelativeLayout contentLayout,
      ImageView likeButton, ImageView passButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsLayout = actionsLayout;
    this.btnFilter = btnFilter;
    this.cardStackView = cardStackView;
    this.chatButton = chatButton;
    this.favButton = favButton;
    this.contentLayout = contentLayout;
    this.likeButton = likeButton;
    this.passButton = passButton;
  }

  @NonNull
  public static MatchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component DataBindingUtil currently holds, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MatchFragmentBinding>inflateInternal(inflater, R.layout.match_fragment, null, false, component);
  }
}
