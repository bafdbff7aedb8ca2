/*
 * Builds the concrete binding for the feedback form. It maps six view slots, passes five of them
 * to the parent and keeps the root ConstraintLayout itself. The constructor ends with
 * invalidateAll, which sets bit 0x1 and requests a rebind. executeBindings consumes that bit under
 * the object lock and applies window insets to the container and the root. setVariable and
 * onFieldChange never add a bit, so insets are applied again only after another invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FeedBackActivityBindingImpl extends FeedBackActivityBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 2 to 5 hold the cancel button, the done button, the title edit and the detail edit.
   * Slots 0 and 1 are absent, so those views are found by their binding tags.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.btnCancel, 2);
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.btnDone, 3);
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.editTitle, 4);
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.editDetail, 5);
  }
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;
  public FeedBackActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Six slots cover indexes 0 through 5, and the highest mapped slot is 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FeedBackActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // detailEdit takes slot 5 and titleEdit takes slot 4, following the id table rather than the
    // argument position.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[4]
        , (android.widget.RelativeLayout) bindings[1]
        );
    // Clears the tags on the two tag-located views, the container and the root, after mapping.
    this.containerLayout.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the only dirty bit, so the first pass applies insets to both views that were just
    // assigned.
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
  public boolean setVariable(int variableId, Object variable) {
    // Stores nothing and reports success for any id.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing happen together under the lock, so an invalidateAll made at the same
    // time is picked up by the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    long dirtyFlagsOrNotBuild = dirtyFlags;
    // Both inset calls run only on the pass after invalidateAll. They differ only in which flag is
    // true: the third for the container and the fifth for the root.
    if ((dirtyFlagsOrNotBuild & 0x1L) != 0) {
      app.insets.WindowInsetsApplier.applyInsets(this.containerLayout, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
      app.insets.WindowInsetsApplier.applyInsets(this.rootLayout, false, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
    }
  }

  /**
   * Marks every binding dirty and schedules a rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
