/*
 * Binds the message fragment layout. The constructor collects views through mapBindings, fills the
 * two base fields and keeps the root ConstraintLayout, then marks the binding dirty. The single
 * bit in dirtyFlags is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings. The only work executeBindings does is one applyInsets call on linearContainer.
 * No variables or observed fields exist, so invalidateAll is the only code here that sets the bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatavex.hookupapp.fling.R;

public class MessageFragmentBindingImpl extends MessageFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // This id fills slot 2 of the three-slot bindings array, which the constructor casts to
        // the FrameLayout; slots 0 and 1 are the tagged root and linear container.
        sViewsWithIds.put(R.id.container, 2);
    }

    // views
    @NonNull
    private final ConstraintLayout containerLayout;

    // dirty flag
    private long dirtyFlags = -1;

    public MessageFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MessageFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Passes zero local fields because nothing here is registered for observation.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[2]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
        );
        // Clears the binding tags that mapBindings read to place these views in the array.
        this.linearContainer.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, because the rebind it requests reads
        // linearContainer.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a rebind requested while this pass runs
        // sets a fresh bit instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
             app.insets.WindowInsetsApplier.applyInsets(this.linearContainer,(false),(false),(true),(false),(false),(false),(false),(false),(false),(false),(false),(false),(false),(false),(false),(false),(false));
        }
    }
}
