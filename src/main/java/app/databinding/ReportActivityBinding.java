/*
 * Gives typed access to one layout's back image, action text, description EditText, RelativeLayout
 * container and RecyclerView. The concrete binding supplies these views to the protected
 * constructor, which only stores them in final fields. Two static factories inflate the layout,
 * one using the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ReportActivityBinding extends ViewDataBinding {
  public final ImageView backImage;

  public final TextView actionText;

  public final EditText descriptionEdit;

  public final RelativeLayout containerLayout;

  public final RecyclerView recyclerView;

  /**
   * Only stores each view as given and passes _localFieldCount unchanged to ViewDataBinding. The
   * caller must keep the argument order, because each field takes whatever view arrives in its
   * position.
   */
  protected ReportActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, TextView actionText, EditText descriptionEdit,
      RelativeLayout containerLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.actionText = actionText;
    this.descriptionEdit = descriptionEdit;
    this.containerLayout = containerLayout;
    this.recyclerView = recyclerView;
  }

  public static ReportActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and no attachment, so the returned root must be added to a
    // window or container by the caller.
    return ViewDataBinding.inflateInternal(inflater, com.quatavex.hookupapp.fling.R.layout.report_activity, null, false, component);
  }
}
