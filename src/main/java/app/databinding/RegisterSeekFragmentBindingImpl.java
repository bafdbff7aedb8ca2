/*
 * Attaches the two stored click listeners to the two buttons and updates only the button whose
 * listener changed. Each setter stores its listener, ORs in its own bit (0x2 for left, 0x4 for
 * right), notifies the property and requests a rebind. markDirty sets 0x8, which stands for both
 * buttons. executeBindings takes and clears the flags under the lock, then sets a button's
 * listener when that button's bit or 0x8 is present. setVariable routes ids 1 and 2 to the same
 * setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class RegisterSeekFragmentBindingImpl extends RegisterSeekFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no view here is mapped by id. All three slots are filled from binding tags.
   */
  private static final android.util.SparseIntArray sViewsWithIds = null;
  private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

  private long dirtyFlags = -1L;
  public RegisterSeekFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Three slots: the root at 0, the right button at 1 and the left button at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private RegisterSeekFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is the left button and slot 1 the right button, the reverse of their parameter order.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.leftButton.setTag(null);
    this.rightButton.setTag(null);
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets 0x8, so the first pass attaches both stored listeners. These are null until a setter
    // runs.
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
    // Only local field 0 is handled, and its object is cast to RegisterViewModel.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.quatavex.hookupapp.fling.ui.component.register.RegisterViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.quatavex.hookupapp.fling.ui.component.register.RegisterViewModel ViewModel, int fieldId) {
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
    // Reads both fields once, so this pass works from one consistent pair of listeners.
    android.view.View.OnClickListener leftClickListener = this.leftClickListener;
    android.view.View.OnClickListener rightClickListener = this.rightClickListener;

    // 0xa is 0x2 | 0x8, so the left button is updated after setLeftClickListener or a full
    // invalidation. Example: flags 0x2 give 0x2 & 0xa = 0x2, so the left listener is set, while
    // 0x2 & 0xc = 0 leaves the right button alone.
    if ((dirtyFlagsOrNotBuild & 0xaL) != 0) {
      this.leftButton.setOnClickListener(leftClickListener);
    }
    // 0xc is 0x4 | 0x8, the right-side counterpart of the check above.
    if ((dirtyFlagsOrNotBuild & 0xcL) != 0) {
      this.rightButton.setOnClickListener(rightClickListener);
    }
  }

  @Override
  public void setLeftClickListener(View.OnClickListener leftClickListener) {
    this.leftClickListener = leftClickListener;
    synchronized(this) {
      // ORs in the bit so that a pending right-side or full-update bit is kept.
      dirtyFlags |= 0x2L;
    }
    // Notifies observers of this binding's property before the rebind is requested.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setRightClickListener(View.OnClickListener rightClickListener) {
    this.rightClickListener = rightClickListener;
    synchronized(this) {
      // ORs in the bit so that a pending left-side or full-update bit survives.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    markDirty();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The ids are the property numbers the setters notify.
    if (variableId == 1) {
      setLeftClickListener((View.OnClickListener) variable);
    } else if (variableId == 2) {
      setRightClickListener((View.OnClickListener) variable);
    } else {
      // An unknown id returns false, and no flag or field changes.
      return false;
    }
    return true;
  }

  /**
   * Marks every binding dirty and schedules a rebind.
   */
  public void markDirty() {
    synchronized(this) {
      // Assigns 0x8 rather than ORing it. Any pending 0x2 or 0x4 is dropped, which loses nothing
      // because 0x8 updates both buttons.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }
}
