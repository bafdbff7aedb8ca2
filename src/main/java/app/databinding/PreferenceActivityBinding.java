/*
 * Abstract data-binding type for the preference_activity layout that exposes 22 views as public
 * final fields: a RelativeLayout title bar with its back ImageView, two RangeSeekBar controls, two
 * LinearLayoutCompat sections, a plain View named mask and fifteen TextViews. The protected
 * constructor only stores the references it receives, and inflate passes creation of the concrete
 * subclass to ViewDataBinding.inflateInternal with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatavex.hookupapp.fling.R;
import com.jaygoo.widget.RangeSeekBar;

public abstract class PreferenceActivityBinding extends ViewDataBinding {
  @NonNull
  public final RangeSeekBar ageRangeBar;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final TextView btnUpgrade;

  @NonNull
  public final RangeSeekBar distanceBar;

  /**
   * The only field whose view the subclass finds by binding tag rather than id, and one of the two
   * views it passes to WindowInsetsApplier.
   */
  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayoutCompat layoutVip;

  @NonNull
  public final LinearLayoutCompat llAdvance;

  @NonNull
  public final View mask;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleBtnRight;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvAgeRange;

  @NonNull
  public final TextView tvBodyType;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDrinking;

  @NonNull
  public final TextView tvEthnicity;

  @NonNull
  public final TextView tvExercise;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvReligion;

  @NonNull
  public final TextView tvSeekGender;

  @NonNull
  public final TextView tvSmoking;

  /**
   * Parameter order is fixed: the concrete subclass passes its casted bindings in exactly this
   * sequence, so adding or reordering a view means changing both constructors together.
   */
  protected PreferenceActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RangeSeekBar ageRangeBar, TextView btnReset, TextView btnUpgrade, RangeSeekBar distanceBar,
      RelativeLayout layoutTitle, LinearLayoutCompat layoutVip, LinearLayoutCompat llAdvance,
      View mask, ImageView titleBack, TextView titleBtnRight, TextView titleText,
      TextView tvAgeRange, TextView tvBodyType, TextView tvDistance, TextView tvDrinking,
      TextView tvEthnicity, TextView tvExercise, TextView tvHeight, TextView tvLocation,
      TextView tvReligion, TextView tvSeekGender, TextView tvSmoking) {
    // _localFieldCount tells the base class how many observable slots to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ageRangeBar = ageRangeBar;
    this.btnReset = btnReset;
    this.btnUpgrade = btnUpgrade;
    this.distanceBar = distanceBar;
    this.layoutTitle = layoutTitle;
    this.layoutVip = layoutVip;
    this.llAdvance = llAdvance;
    this.mask = mask;
    this.titleBack = titleBack;
    this.titleBtnRight = titleBtnRight;
    this.titleText = titleText;
    this.tvAgeRange = tvAgeRange;
    this.tvBodyType = tvBodyType;
    this.tvDistance = tvDistance;
    this.tvDrinking = tvDrinking;
    this.tvEthnicity = tvEthnicity;
    this.tvExercise = tvExercise;
    this.tvHeight = tvHeight;
    this.tvLocation = tvLocation;
    this.tvReligion = tvReligion;
    this.tvSeekGender = tvSeekGender;
    this.tvSmoking = tvSmoking;
  }

  @NonNull
  public static PreferenceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreferenceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without parent or attachment; the caller attaches the returned root itself.
    return ViewDataBinding.<PreferenceActivityBinding>inflateInternal(inflater, R.layout.preference_activity, null, false, component);
  }
}
