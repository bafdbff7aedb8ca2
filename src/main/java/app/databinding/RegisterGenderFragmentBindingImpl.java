/*
 * Concrete binding for a layout with two TextViews, femaleText and maleText, wired to click
 * listeners supplied through setVariable or the typed setters. Each setter stores its listener,
 * sets its own dirty bit, notifies the property change and requests a rebind; executeBindings then
 * tests bit masks to decide which listeners to reattach and whether WindowInsetsApplier runs. A
 * RegisterViewModel occupies observable slot 0, where a whole-object change only sets bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.insets.WindowInsetsApplier;

public class RegisterGenderFragmentBindingImpl extends RegisterGenderFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @Nullable
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  @Nullable
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;

  // dirty flags: 0x1 viewModel, 0x2 femaleClickListener, 0x4 maleClickListener, 0x8 initial binding
  private long mDirtyFlags = -1L;

  public RegisterGenderFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots, all filled from binding tags because both lookup tables are null; the
    // constructor clears each tag after casting.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RegisterGenderFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1              , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      );
    this.femaleText.setTag(null);
    this.maleText.setTag(null);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    setAllDirty();/*默认刷新UI*/
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // 0xa is 0x2 | 0x8, so the female listener is reattached when its setter ran or after
    // setAllDirty; 0xc likewise covers 0x4 and 0x8. For example, after only setMaleClickListener
    // the flags are 0x4, so 0x4 & 0xa is 0 and only the male listener is set, without the insets
    // call.
    if ((dirtyFlags & 0xaL) != 0) {
      this.femaleText.setOnClickListener(mFemaleClickListener);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.maleText.setOnClickListener(mMaleClickListener);
    }
    // Runs only for bit 0x8, which setAllDirty sets; a view-model change alone leaves 0x1, which
    // none of these three checks test.
    if ((dirtyFlags & 0x8L) != 0) {
      WindowInsetsApplier.applyInsets(mboundView1, false, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.quatavex.hookupapp.fling.ui.component.register.RegisterViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.quatavex.hookupapp.fling.ui.component.register.RegisterViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setFemaleClickListener(@Nullable android.view.View.OnClickListener FemaleClickListener) {
    // Stored before the bit is raised, so the pass triggered by requestRebind reads the new
    // listener.
    this.mFemaleClickListener = FemaleClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setMaleClickListener(@Nullable android.view.View.OnClickListener MaleClickListener) {
    this.mMaleClickListener = MaleClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.quatavex.hookupapp.fling.ui.component.register.RegisterViewModel ViewModel) {
    // Only stores the reference; unlike the listener setters it raises no bit and requests no
    // rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  public void invalidateAll() {
    setAllDirty();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The ids are the property numbers the listener setters notify.
    if (variableId == 1) {
      setFemaleClickListener((android.view.View.OnClickListener) variable);
    } else if (variableId == 2) {
      setMaleClickListener((android.view.View.OnClickListener) variable);
    } else {
      // Any other id returns false, telling the caller this layout does not declare that variable.
      return false;
    }
    return true;
  }

  public void setAllDirty() {
    synchronized(this) {
      // Assigns rather than ORs, so pending 0x1, 0x2 or 0x4 bits are replaced by the single
      // full-bind bit, which both listener masks and the insets check include.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }
}
