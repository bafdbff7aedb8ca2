/*
 * Holds the four views of the account sign-up layout under a scroll view root, built by plain view
 * lookup without data binding. inflate creates the layout, optionally adds it to the parent, and
 * passes the root to bind. bind looks up each required view by id in a fixed order and constructs
 * the holder only when all of them are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatavex.hookupapp.fling.R;

import androidx.viewbinding.ViewBindings;

public final class RegisterAccountFragmentBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final EditText tvEmail;

  @NonNull
  public final EditText tvPassword;

  @NonNull
  public final EditText tvUsername;

  private RegisterAccountFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnSignUp, @NonNull EditText tvEmail, @NonNull EditText tvPassword,
      @NonNull EditText tvUsername) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.tvEmail = tvEmail;
    this.tvPassword = tvPassword;
    this.tvUsername = tvUsername;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so the returned root is
    // always the layout itself rather than the parent; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.register_account_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterAccountFragmentBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break from the labeled block, it names the
    // first view that was missing.
    int id;
    missingId: {
      id = R.id.btnSignUp;
      TextView btnSignUp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      EditText tvEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      EditText tvPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      EditText tvUsername = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new RegisterAccountFragmentBinding((ScrollView) rootView, btnSignUp, tvEmail,
          tvPassword, tvUsername);
    }
    // For example, if tvEmail is absent, id still holds R.id.tvEmail and the message ends with
    // that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
