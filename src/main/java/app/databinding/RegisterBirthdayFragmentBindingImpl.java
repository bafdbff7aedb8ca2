/*
 * Concrete binding that maps a four-slot array, gives btnNext and container to the base class, and
 * keeps the root and the bottom layout as private fields. It reserves one observable local field
 * for a RegisterViewModel: onFieldChange routes local field 0 to onChangeViewModel, which sets
 * dirty bit 0x1. invalidateAll sets bit 0x8, and executeBindings applies window insets to the
 * bottom layout when 0x8 is set.
 */
package app.databinding;

import android.view.View;

import com.quatavex.hookupapp.fling.R;

import app.insets.WindowInsetsApplier;

public class RegisterBirthdayFragmentBindingImpl extends RegisterBirthdayFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 come from ids. Slot 0 is the root and slot 1 is the bottom layout; both
        // are read directly below.
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.btnNext, 3);
    }
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat mRootLayout;
    private final androidx.appcompat.widget.LinearLayoutCompat mBottomLayout;

    public RegisterBirthdayFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RegisterBirthdayFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 here sizes the local observable field table, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mRootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mRootLayout.setTag(null);
        this.mBottomLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mBottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted; the result is false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.quatavex.hookupapp.fling.ui.component.register.RegisterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.quatavex.hookupapp.fling.ui.component.register.RegisterViewModel ViewModel, int fieldId) {
        // fieldId 0 is the whole-object change notification. Changes to a specific property fall
        // through and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
            return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x8 leads to the inset call. A pass caused solely by onChangeViewModel's 0x1
        // clears the flags and applies nothing.
        if ((dirtyFlags & 0x8L) != 0) {
            WindowInsetsApplier.applyInsets(this.mBottomLayout, false, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
        }
    }
}
