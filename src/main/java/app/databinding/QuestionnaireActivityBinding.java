/*
 * Gives typed access to three views of one layout: a FrameLayout container, a progress bar and a
 * tip TextView. The concrete binding finds them, and the protected constructor only stores them.
 * Two static factories inflate the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quatavex.hookupapp.fling.R;

public abstract class QuestionnaireActivityBinding extends ViewDataBinding {
  public final FrameLayout containerLayout;

  public final ProgressBar progressBar;

  public final TextView tipText;

  /**
   * Only stores the three views. _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected QuestionnaireActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerLayout, ProgressBar progressBar, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.progressBar = progressBar;
    this.tipText = tipText;
  }

  public static QuestionnaireActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionnaireActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    // Uses a null parent without attaching, so the caller must add the returned root to its window
    // or container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.questionnaire_activity, null, false, component);
  }
}
