/*
 * View binding for edit_photo_activity with no binding expressions: bind looks up each required
 * child by id and wraps them, with the root LinearLayout, in an immutable holder. Both inflate
 * overloads build the view tree and hand it to bind, so every entry point goes through the same
 * missing-view check. The instance keeps no state beyond its view references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.quatavex.hookupapp.fling.R;
import com.quatavex.hookupapp.fling.widget.EditHeadImgView;

public final class EditPhotoActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final EditHeadImgView rvHeadImg;

  @NonNull
  public final TextView tvTitle;

  private EditPhotoActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDone,
      @NonNull ImageView ivBack, @NonNull RelativeLayout layoutTitle,
      @NonNull EditHeadImgView rvHeadImg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.rvHeadImg = rvHeadImg;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPhotoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPhotoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here so the parent only supplies layout params; attaching is done by addView
    // below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_photo_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPhotoActivityBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so on failure it names the first view that was not found.
    int id;
    // Each lookup breaks out of this labeled block on the first null; falling through to the
    // return means every view was found. For example, if ivBack is missing, id still equals
    // R.id.ivBack when the block exits and its resource name goes into the exception message.
    missingId: {
      id = R.id.btnDone;
      TextView btnDone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rvHeadImg;
      EditHeadImgView rvHeadImg = (EditHeadImgView) ViewBindings.findChildViewById(rootView, id);
      if (rvHeadImg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type fails here with
      // ClassCastException.
      return new EditPhotoActivityBinding((LinearLayout) rootView, btnDone, ivBack, layoutTitle,
          rvHeadImg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
