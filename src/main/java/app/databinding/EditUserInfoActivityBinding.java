/*
 * Gives screen code direct, typed access to thirty views of one layout, including a Banner, a
 * RecyclerView, a progress bar and twenty TextViews, so it never has to look views up. The
 * concrete binding finds the views, and the protected constructor only stores them in final
 * fields, which then stay fixed for the binding's lifetime. Callers get an instance through either
 * static inflate method and then read the public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

public abstract class EditUserInfoActivityBinding extends ViewDataBinding {
  public final Banner bannerView;

  public final TextView addPhotoButton;

  public final TextView completeButton;

  public final TextView editInterestButton;

  public final ImageView backImage;

  public final LinearLayoutCompat addPhotoLayout;

  /**
   * This is one of the two containers that the concrete binding gives window insets to on its
   * first binding pass. The other is its private root frame.
   */
  public final RelativeLayout rootLayout;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final TextView birthdayText;

  public final TextView bodyTypeText;

  public final TextView drinkingText;

  public final TextView educationText;

  public final TextView ethnicityText;

  public final TextView exerciseText;

  public final TextView genderText;

  public final TextView hasKidsText;

  public final TextView heightText;

  public final TextView incomeText;

  public final TextView languageText;

  public final TextView locationText;

  public final TextView nameText;

  public final TextView occupationText;

  public final TextView politicalText;

  public final TextView relationText;

  public final TextView religionText;

  public final TextView smokingText;

  public final TextView summaryText;

  public final TextView wantKidsText;

  /**
   * All twenty TextView parameters share one type. A caller that swaps two of them still compiles
   * but wires the wrong view to a field, so the argument order must match this parameter list
   * exactly.
   */
  protected EditUserInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerView, TextView addPhotoButton, TextView completeButton,
      TextView editInterestButton, ImageView backImage, LinearLayoutCompat addPhotoLayout,
      RelativeLayout rootLayout, ProgressBar progressBar, RecyclerView recyclerView,
      TextView titleText, TextView birthdayText, TextView bodyTypeText, TextView drinkingText,
      TextView educationText, TextView ethnicityText, TextView exerciseText, TextView genderText,
      TextView hasKidsText, TextView heightText, TextView incomeText, TextView languageText,
      TextView locationText, TextView nameText, TextView occupationText, TextView politicalText,
      TextView relationText, TextView religionText, TextView smokingText, TextView summaryText,
      TextView wantKidsText) {
    // _localFieldCount is passed unchanged to ViewDataBinding. It is the number of observable
    // local fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.addPhotoButton = addPhotoButton;
    this.completeButton = completeButton;
    this.editInterestButton = editInterestButton;
    this.backImage = backImage;
    this.addPhotoLayout = addPhotoLayout;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.birthdayText = birthdayText;
    this.bodyTypeText = bodyTypeText;
    this.drinkingText = drinkingText;
    this.educationText = educationText;
    this.ethnicityText = ethnicityText;
    this.exerciseText = exerciseText;
    this.genderText = genderText;
    this.hasKidsText = hasKidsText;
    this.heightText = heightText;
    this.incomeText = incomeText;
    this.languageText = languageText;
    this.locationText = locationText;
    this.nameText = nameText;
    this.occupationText = occupationText;
    this.politicalText = politicalText;
    this.relationText = relationText;
    this.religionText = religionText;
    this.smokingText = smokingText;
    this.summaryText = summaryText;
    this.wantKidsText = wantKidsText;
  }

  /**
   * Uses whatever default component DataBindingUtil holds, which is null when none has been
   * registered.
   */
  public static EditUserInfoActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditUserInfoActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and attachToParent false, so the returned root is not in any
    // view group. The caller must attach binding.getRoot() itself, and the XML root's parent
    // layout params are not applied at inflate time.
    return ViewDataBinding.inflateInternal(inflater, com.quatavex.hookupapp.fling.R.layout.edit_user_info_activity, null, false, component);
  }
}
