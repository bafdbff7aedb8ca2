/*
 * Declares the view fields of the login screen's data binding and the static factories that build
 * it. A subclass constructor fills each final field once from views it has already cast. The
 * inflate methods give the login_activity layout id to ViewDataBinding.inflateInternal, which
 * creates the concrete binding. The one-argument inflate passes DataBindingUtil's default
 * component to the deprecated two-argument overload.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatavex.hookupapp.fling.R;

/**
 * Abstract binding for login_activity: the email and password fields, the three actions and the
 * terms text. The title bar views are looked up from the root by id.
 */
public abstract class LoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnForget;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final EditText username;

  /**
   * Arguments are matched by position and each one goes to the field of the same name. Swapping
   * two arguments of the same type in the subclass call, such as btnLogin and btnRegister, still
   * compiles but binds the wrong view to the field.
   */
  protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnForget, TextView btnLogin, TextView btnRegister, EditText password,
      TextView tvTerms, EditText username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnForget = btnForget;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.password = password;
    this.tvTerms = tvTerms;
    this.username = username;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the root is inflated detached and the caller must
    // add it to a window or parent.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, null, false, component);
  }
}
