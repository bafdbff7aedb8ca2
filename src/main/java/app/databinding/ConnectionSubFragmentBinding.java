/*
 * Abstract data-binding type for the connection_sub_fragment layout, exposing its RecyclerView, a
 * SmartRefreshLayout and an upgrade TextView as public fields. inflate uses the default binding
 * component and lets ViewDataBinding.inflateInternal inflate the layout and build the concrete
 * subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatavex.hookupapp.fling.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ConnectionSubFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvUpgrade;

  /**
   * The parameter order recyclerView, refreshLayout, tvUpgrade is the order the concrete subclass
   * must pass its casted views in.
   */
  protected ConnectionSubFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView tvUpgrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvUpgrade = tvUpgrade;
  }

  @NonNull
  public static ConnectionSubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConnectionSubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and never attached; the caller must place the returned root
    // itself.
    return ViewDataBinding.<ConnectionSubFragmentBinding>inflateInternal(inflater, R.layout.connection_sub_fragment, null, false, component);
  }
}
