/*
 * Gives typed access to a left button and a right button and holds one click listener for each of
 * them. Screen code sets the listeners through the abstract setters. The concrete class implements
 * them by storing the value in the protected field and scheduling a rebind that attaches it.
 * Static factories inflate the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quatavex.hookupapp.fling.R;

public abstract class RegisterSeekFragmentBinding extends ViewDataBinding {
  public final TextView leftButton;

  public final TextView rightButton;

  /**
   * Protected so the concrete binding can read it in executeBindings. Assign it through the
   * setter, because writing the field directly marks nothing dirty and the button would keep its
   * old listener.
   */
  protected View.OnClickListener rightClickListener;

  protected View.OnClickListener leftClickListener;

  protected RegisterSeekFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView leftButton, TextView rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  /**
   * Stores the listener and arranges for the right button to receive it on the next binding pass.
   */
  public abstract void setRightClickListener(View.OnClickListener rightClickListener);

  public abstract void setLeftClickListener(View.OnClickListener leftClickListener);

  public static RegisterSeekFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterSeekFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates detached with no parent, so the caller attaches the root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.register_seek_fragment, null, false, component);
  }
}
