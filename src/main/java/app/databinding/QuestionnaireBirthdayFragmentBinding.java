/*
 * Gives typed access to three views of one layout: a save button, a FrameLayout container and a
 * name TextView. The concrete binding supplies the views, and the protected constructor stores
 * them in final fields. Two static factories inflate the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quatavex.hookupapp.fling.R;

public abstract class QuestionnaireBirthdayFragmentBinding extends ViewDataBinding {
  public final TextView saveButton;

  public final FrameLayout containerLayout;

  public final TextView nameText;

  /**
   * Only stores the views. The concrete class must pass the two TextViews in this order, or
   * saveButton and nameText would be swapped without any compile error.
   */
  protected QuestionnaireBirthdayFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView saveButton, FrameLayout containerLayout, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.containerLayout = containerLayout;
    this.nameText = nameText;
  }

  public static QuestionnaireBirthdayFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionnaireBirthdayFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // The layout is inflated with no parent and not attached, so the caller must attach the root
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.questionnaire_birthday_fragment, null, false, component);
  }
}
