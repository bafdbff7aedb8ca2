/*
 * Gives typed access to a title TextView, a unit TextView and a WheelView for choosing a height in
 * one layout. The protected constructor only stores the views that the concrete binding supplies,
 * and two static factories inflate the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.quatavex.hookupapp.fling.R;

public abstract class QuestionnaireHeightFragmentBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView unitText;

  public final WheelView heightWheel;

  /**
   * Stores the views as given. titleText and unitText share one type, so the caller's argument
   * order decides which view each field holds.
   */
  protected QuestionnaireHeightFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, TextView unitText, WheelView heightWheel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.unitText = unitText;
    this.heightWheel = heightWheel;
  }

  public static QuestionnaireHeightFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionnaireHeightFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates detached with no parent. The caller is responsible for adding the root to its
    // window or container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.questionnaire_height_fragment, null, false, component);
  }
}
