/*
 * Declares the summary layout's edit field and save-button text as public final fields, set by a
 * subclass constructor. Its inflate methods build questionnaire_summary_fragment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quatavex.hookupapp.fling.R;

/**
 * Holds the views of questionnaire_summary_fragment: the "about me" text (etSummary) and its save
 * button (tvSummary).
 */
public abstract class QuestionnaireSummaryFragmentBinding extends ViewDataBinding {
  public final TextView tvSummary;

  public final EditText etSummary;

  protected QuestionnaireSummaryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvSummary, EditText etSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSummary = tvSummary;
    this.etSummary = etSummary;
  }

  public static QuestionnaireSummaryFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionnaireSummaryFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // The layout is inflated with no parent and is not attached. The one-argument inflate supplies
    // the default component from DataBindingUtil.
    return ViewDataBinding.inflateInternal(inflater, R.layout.questionnaire_summary_fragment, null, false, component);
  }
}
