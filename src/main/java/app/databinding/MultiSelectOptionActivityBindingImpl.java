/*
 * Concrete binding that maps the layout into eight slots, passes seven views to the base class,
 * and keeps the root LinearLayout privately. On each full invalidation it applies window insets
 * twice, once to contentLayout and once to the root, with a different flag position set for each.
 * The dirty bit 0x1 is set by invalidateAll, checked by hasPendingBindings and consumed by
 * executeBindings; nothing else changes it.
 */
package app.databinding;

import android.view.View;

import com.quatavex.hookupapp.fling.R;

import app.insets.WindowInsetsApplier;

public class MultiSelectOptionActivityBindingImpl extends MultiSelectOptionActivityBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are slot indexes of the bindings array. Slot 0 is the root, and slot 1, not
        // listed, becomes contentLayout.
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.btnDone, 4);
        sViewsWithIds.put(R.id.tvAttrTitle, 5);
        sViewsWithIds.put(R.id.btnAll, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    // views
    private final android.widget.LinearLayout mRootLayout;

    public MultiSelectOptionActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MultiSelectOptionActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag on contentLayout after capture; the root's tag is cleared just below.
        this.contentLayout.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones value left by the field initializer with 0x1, the only bit
        // executeBindings tests.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is reported as set, though no value is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and then zeroed under the lock, an invalidateAll that
            // arrives while the insets are being applied sets the bit again and triggers another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            WindowInsetsApplier.applyInsets(this.contentLayout, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
                WindowInsetsApplier.applyInsets(this.mRootLayout, false, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
        }
    }
}
