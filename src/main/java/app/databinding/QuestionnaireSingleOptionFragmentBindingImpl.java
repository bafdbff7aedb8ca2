/*
 * Builds the single-option binding. mapBindings fills a four-slot array from the root and three
 * ids, and the constructor passes the list, the name text and the save button to the parent.
 * invalidateAll then schedules a first pass, which clears the flags under the lock and applies
 * window insets to the root layout when bit 0x1 is set. setVariable stores nothing and
 * onFieldChange always returns false, so neither causes a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class QuestionnaireSingleOptionFragmentBindingImpl extends QuestionnaireSingleOptionFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // tvName in slot 1 becomes the parent's tvSubtitle, and btnSave in slot 3 becomes its tvTitle,
    // as the casts below show.
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.tvName, 1);
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.recyclerView, 2);
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.btnSave, 3);
  }
  private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

  private long dirtyFlags = -1L;
  public QuestionnaireSingleOptionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Four slots: the root at 0 plus the three ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private QuestionnaireSingleOptionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Clears the tag by which mapBindings found the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      app.insets.WindowInsetsApplier.applyInsets(this.rootLayout, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
