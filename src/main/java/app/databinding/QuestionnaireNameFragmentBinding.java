/*
 * Declares the binding for questionnaire_name_fragment. A subclass constructor sets its two final
 * views once. Both inflate methods go through ViewDataBinding.inflateInternal with no parent and
 * without attaching, and the one-argument form uses DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quatavex.hookupapp.fling.R;

/**
 * Holds the views of questionnaire_name_fragment: the nickname field and its save button.
 */
public abstract class QuestionnaireNameFragmentBinding extends ViewDataBinding {
  public final TextView btnSave;

  public final EditText edit;

  protected QuestionnaireNameFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSave, EditText edit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.edit = edit;
  }

  public static QuestionnaireNameFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionnaireNameFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // No type witness is given, so the generic return type is inferred from this method's declared
    // return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.questionnaire_name_fragment, null, false, component);
  }
}
