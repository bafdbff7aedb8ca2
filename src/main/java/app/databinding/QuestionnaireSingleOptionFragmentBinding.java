/*
 * Declares the three views of questionnaire_single_option_fragment as public final fields, which a
 * subclass constructor fills from the mapped bindings array. Both inflate methods build that
 * layout, and the one-argument form uses the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatavex.hookupapp.fling.R;

/**
 * Holds the views of questionnaire_single_option_fragment: the question (tvSubtitle), its choices
 * and the save button (tvTitle).
 */
public abstract class QuestionnaireSingleOptionFragmentBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  protected QuestionnaireSingleOptionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public static QuestionnaireSingleOptionFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionnaireSingleOptionFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attach set to false, the returned root is detached, so the caller
    // adds it to a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.questionnaire_single_option_fragment, null, false, component);
  }
}
