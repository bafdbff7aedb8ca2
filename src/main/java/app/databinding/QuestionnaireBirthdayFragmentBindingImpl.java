/*
 * Builds the concrete binding for the birthday step. It maps four slots, passes the save button,
 * container and name text to the parent and keeps the root LinearLayoutCompat itself. Construction
 * ends with invalidateAll, which sets bit 0x1 and schedules a rebind. executeBindings consumes
 * that bit under the lock and applies window insets to the root. setVariable and onFieldChange
 * never set a bit.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class QuestionnaireBirthdayFragmentBindingImpl extends QuestionnaireBirthdayFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 3 hold the name text, the container and the save button. Slot 0, the root, is found
   * by its tag.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.tvName, 1);
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.container, 2);
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.btnSave, 3);
  }
  private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

  /**
   * -1 keeps every bit set until the constructor's invalidateAll replaces the value with 0x1.
   */
  private long dirtyFlags = -1L;
  public QuestionnaireBirthdayFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Four slots: the root plus the three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private QuestionnaireBirthdayFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent receives slot 3 (save), then slot 2 (container), then slot 1 (name), which is the
    // reverse of slot order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Must run after rootLayout is assigned, because the scheduled pass applies insets to it.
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
    // Reading and clearing the flags under one lock lets a mark made during this pass survive
    // until the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    long dirtyFlagsOrNotBuild = dirtyFlags;
    // Root layout insets are applied only on the pass after invalidateAll, which is the only place bit
    // 0x1 is set.
    if ((dirtyFlagsOrNotBuild & 0x1L) != 0) {
      // Only the third flag is true, and only the root receives insets.
      app.insets.WindowInsetsApplier.applyInsets(this.rootLayout, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
    }
  }

  /**
   * Marks every binding dirty and schedules a rebind.
   */
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
