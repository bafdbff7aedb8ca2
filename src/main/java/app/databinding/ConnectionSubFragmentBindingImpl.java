/*
 * Concrete binding for connection_sub_fragment that resolves the root ConstraintLayout plus three
 * id-mapped views and tracks one observed field, a UserTypeViewModel in local slot 0. A
 * whole-object change of that model sets bit 0x1 through onFieldChange, and invalidateAll sets bit
 * 0x2 and requests a rebind. executeBindings only clears mDirtyFlags and updates no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quatavex.hookupapp.fling.R;

public class ConnectionSubFragmentBindingImpl extends ConnectionSubFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The refresh layout takes slot 1, so the constructor passes bindings[2], bindings[1],
    // bindings[3] to match the superclass order recyclerView, refreshLayout, tvUpgrade.
    sViewsWithIds.put(R.id.refreshLayout, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.tvUpgrade, 3);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  // dirty flags: 0x1 userType, 0x2 initial binding
  private long mDirtyFlags = -1L;

  public ConnectionSubFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ConnectionSubFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot is reserved, matching the single observable dispatched in
    // onFieldChange.
    super(bindingComponent, root, 1              , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
      , (android.widget.TextView) bindings[3]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();/*默认刷新UI*/
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeUserType((com.quatavex.hookupapp.fling.ui.component.user.UserTypeViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeUserType(com.quatavex.hookupapp.fling.ui.component.user.UserTypeViewModel UserType, int fieldId) {
    // fieldId 0 is the data binding catch-all id (BR._all), raised when the whole object reports a
    // change; any other property id returns false, so no rebind is scheduled.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
