/*
 * Builds the concrete binding for the location step. It maps five slots, passes the two buttons
 * and the container to the parent, and keeps the root and the button row itself. markDirty, which
 * both the constructor and invalidateAll call, sets 0x8. executeBindings applies window insets to
 * the button row only when that bit is present. A change reported for local field 0 with field id
 * 0 ORs in bit 0x1 instead. setVariable accepts no id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class RegisterLocationFragmentBindingImpl extends RegisterLocationFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 2 to 4 hold the container and the two buttons. Slot 0 (the root) and slot 1 (the button
   * row) have no entry and are found by binding tags.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.container, 2);
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.btnGetLocation, 3);
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.btnLater, 4);
  }
  private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
  private final androidx.appcompat.widget.LinearLayoutCompat buttonLayout;

  private long dirtyFlags = -1L;
  public RegisterLocationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Five slots cover indexes 0 through 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private RegisterLocationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count 1 matches the one local field that onFieldChange handles. The parent receives slot
    // 3, slot 4 and then slot 2, in that order.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.FrameLayout) bindings[2]
        );
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    this.buttonLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
    this.buttonLayout.setTag(null);
    setRootTag(root);
    // Sets 0x8 and requests a rebind, so the first pass applies insets to the button row assigned
    // above.
    markDirty();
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 is handled. The object is cast to RegisterViewModel, so an object of any
    // other type in that field throws ClassCastException.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.quatavex.hookupapp.fling.ui.component.register.RegisterViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.quatavex.hookupapp.fling.ui.component.register.RegisterViewModel ViewModel, int fieldId) {
    // On field id 0 this ORs in 0x1 and returns true to report that the change affects this
    // binding. Any other field id returns false and leaves the flags unchanged.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    long dirtyFlagsOrNotBuild = dirtyFlags;
    // Example: after construction the flags are 0x8, and 0x8 & 0x8 is nonzero, so the button row
    // gets insets with only the fifth flag true.
    if ((dirtyFlagsOrNotBuild & 0x8L) != 0) {
      app.insets.WindowInsetsApplier.applyInsets(this.buttonLayout, false, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
    }
  }

  @Override
  public void invalidateAll() {
    // Delegates so that invalidateAll and construction set the same bit.
    markDirty();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, so no variable can be set through this binding.
    return false;
  }

  /**
   * Marks every binding dirty and schedules a rebind.
   */
  public void markDirty() {
    synchronized(this) {
      // Assigns 0x8 rather than ORing it, so any bits already pending are replaced.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }
}
