/*
 * Binds the launch layout to typed fields. Both inflate overloads inflate the layout and pass its
 * root to bind, which looks up the four required children by ID. It then builds the holder, or
 * throws an exception naming the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatavex.hookupapp.fling.R;

/**
 * View-binding holder for the start screen: the sign-in and sign-up actions and the terms text.
 */
public final class LaunchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMailSignUp;

  @NonNull
  public final TextView btnSignIn;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final TextView tvAgreement;

  private LaunchActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMailSignUp,
      @NonNull TextView btnSignIn, @NonNull LinearLayout layoutActions,
      @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.btnMailSignUp = btnMailSignUp;
    this.btnSignIn = btnSignIn;
    this.layoutActions = layoutActions;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaunchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaunchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because false is passed. A parent is used only for the root's
    // layout params, and the addView below does the attaching, so attachToParent set to true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.launch_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out leaves id holding the first missing
    // child's ID, which the code after the block names.
    missingId: {
      id = R.id.btnMailSignUp;
      TextView btnMailSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnMailSignUp == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      TextView btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.layoutActions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found, so a missing
      // child is reported before a wrong root type throws ClassCastException.
      return new LaunchActivityBinding((LinearLayout) rootView, btnMailSignUp, btnSignIn,
          layoutActions, tvAgreement);
    }
    // getResourceName gives the ID's full resource name, with its package, type and entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
