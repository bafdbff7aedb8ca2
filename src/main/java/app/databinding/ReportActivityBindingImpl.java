/*
 * Wraps a layout with an image, a text, an edit field, a relative-layout container and a list. The
 * constructor maps six views, passes five to the parent, clears tags and invalidates.
 * executeBindings takes the dirty bits under the lock and, on bit 0x1, applies window insets to
 * the container and to the root. There are no variables or observed fields, so bindings rerun only
 * after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.quatavex.hookupapp.fling.R;

import app.insets.WindowInsetsApplier;

public class ReportActivityBindingImpl extends ReportActivityBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps four IDs to slots 2 to 5. Slot 0 is the root, and slot 1, the container, is not mapped
     * by ID.
     */
    @Nullable
    private static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.btnCancel, 2);
        sViewIds.put(R.id.btnDone, 3);
        sViewIds.put(R.id.recyclerView, 4);
        sViewIds.put(R.id.edit, 5);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;

    public ReportActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, the container and the four ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewIds));
    }
    private ReportActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameters, image, text, edit field, container and list, are taken from slots 2, 3,
        // 5, 1 and 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clears the tags on the container and the root, the two views that executeBindings writes
        // insets to.
        this.containerLayout.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag; assigning it replaces the all-ones start value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including before the first bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock means an invalidateAll that arrives during
        // binding stays set for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The container gets only its third flag true and the root only its fifth, so the two
            // calls are not interchangeable.
            WindowInsetsApplier.applyInsets(this.containerLayout, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
            WindowInsetsApplier.applyInsets(this.mRootLayout, false, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
