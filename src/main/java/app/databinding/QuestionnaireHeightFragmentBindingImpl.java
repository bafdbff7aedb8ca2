/*
 * Wraps a layout with a title text, a wheel picker and a save text. The constructor maps four
 * views into an array, hands three to the parent class and invalidates. Each executeBindings pass
 * takes the dirty bits under the lock and, if bit 0x1 was set, applies window insets to the root
 * once. With no variables or observed fields, invalidateAll is the only source of dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.quatavex.hookupapp.fling.R;

import app.insets.WindowInsetsApplier;

public class QuestionnaireHeightFragmentBindingImpl extends QuestionnaireHeightFragmentBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * These IDs fill slots 1 to 3; slot 0 holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.tvName, 1);
        sViewIds.put(R.id.wheel1, 2);
        sViewIds.put(R.id.btnSave, 3);
    }
    // views
    @NonNull
    private final LinearLayoutCompat mRootLayout;

    public QuestionnaireHeightFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewIds));
    }
    private QuestionnaireHeightFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to WheelView and the other two slots to TextView; changing an index would
        // cast the wrong view and throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.contrarywind.view.WheelView) bindings[2]
            );
        this.mRootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind, so the first pass applies the insets.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x1 also replaces the all-ones start value, since 0x1 is the only flag
            // used.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set, including before the first bind runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is accepted and ignored, and true is always returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together, so a invalidateAll made during binding is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The root's call has only its third flag true.
            WindowInsetsApplier.applyInsets(this.mRootLayout, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
