/*
 * Gives typed access to one form layout: a cancel image, a done text button, title and detail
 * EditTexts and their RelativeLayout container. The concrete binding locates these views and
 * passes them to the protected constructor, which only stores them. The static inflate methods
 * create the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FeedBackActivityBinding extends ViewDataBinding {
  public final ImageView cancelButton;

  public final TextView doneButton;

  public final EditText detailEdit;

  public final EditText titleEdit;

  public final RelativeLayout containerLayout;

  /**
   * The two EditText parameters have the same type, so their order must match the concrete class's
   * call, or titleEdit and detailEdit would be swapped without any compile error.
   */
  protected FeedBackActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelButton, TextView doneButton, EditText detailEdit, EditText titleEdit,
      RelativeLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.detailEdit = detailEdit;
    this.titleEdit = titleEdit;
    this.containerLayout = containerLayout;
  }

  public static FeedBackActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedBackActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given and nothing is attached, so the caller places the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, com.quatavex.hookupapp.fling.R.layout.feed_back_activity, null, false, component);
  }
}
