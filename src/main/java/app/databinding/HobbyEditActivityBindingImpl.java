/*
 * Builds a binding from an inflated root and applies window insets to two of its views whenever it
 * is invalidated. The constructor maps the views into an index array, hands four of them to the
 * parent, clears the binding tags and calls invalidateAll. invalidateAll sets the single dirty bit
 * and asks for a rebind. executeBindings then takes and clears the bits under the object lock, and
 * on bit 0x1 makes two applyInsets calls. There are no variables or observed fields, so only
 * invalidateAll marks this binding dirty.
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

public class HobbyEditActivityBindingImpl extends HobbyEditActivityBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps three view IDs to slots 2 to 4 of the bindings array. Slot 0 is the root, and slot 1,
     * the container, is not mapped by ID here.
     */
    @Nullable
    private static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.ivBack, 2);
        sViewIds.put(R.id.tvTitle, 3);
        sViewIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;

    public HobbyEditActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: the root at 0, the container at 1 and the three ID-mapped views
        // at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewIds));
    }
    private HobbyEditActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the image comes from slot 2, the container from
        // 1, the list from 4 and the title from 3. A wrong index would cast the wrong view and
        // throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags on the container and the root once they are mapped; these are the two
        // views executeBindings writes insets to.
        this.container.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x1 is the only flag; this also replaces the all-ones
            // start value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field holds
            // before the constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist, so every id is accepted and ignored and the result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under one lock, so a invalidateAll made during binding is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Insets are applied only when bit 0x1 was taken; a second pass with the flags already
        // cleared does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            // The container's call has only its third flag true and the root's call only its
            // fifth, so swapping the two targets changes the result.
            WindowInsetsApplier.applyInsets(this.container, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
            WindowInsetsApplier.applyInsets(this.mRootLayout, false, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
