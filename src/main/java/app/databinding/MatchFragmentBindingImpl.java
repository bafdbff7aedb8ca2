/*
 * Binds the match screen layout to its typed handles and, on a rebind after invalidation, applies
 * window insets to the content area. The constructor maps the inflated tree into a nine-slot
 * array, hands the slots to the parent constructor, clears the lookup tags and calls
 * invalidateAll, which sets bit 0 of mDirtyFlags and schedules a rebind. executeBindings later
 * takes and clears the flags under the lock, and runs the insets call only when bit 0 was set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatavex.hookupapp.fling.R;

import app.insets.WindowInsetsApplier;

public class MatchFragmentBindingImpl extends MatchFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 2 to 8 of the bindings array. Slot 0 is the root, and slot 1, the
        // content layout, is not listed here, so it is found by its tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnFilter, 2);
        sViewsWithIds.put(R.id.cardStackView, 3);
        sViewsWithIds.put(io.rong.imkit.R.id.actions, 4);
        sViewsWithIds.put(R.id.fav, 5);
        sViewsWithIds.put(R.id.pass, 6);
        sViewsWithIds.put(R.id.chat, 7);
        sViewsWithIds.put(R.id.like, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MatchFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MatchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.yuyakaido.android.cardstackview.CardStackView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            );
        // The content layout and root were located by their tags, so those tags are cleared once
        // the references are held.
        this.contentLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so any pending state collapses to the single bit
                // that executeBindings checks.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 is the only flag this class sets, so insets are applied on each rebind that
        // follows invalidateAll; a call with the flags already cleared does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            WindowInsetsApplier.applyInsets(this.contentLayout, false, false, true, false, false, false, false,
                    false, false, false, false, false, false, false, false, false, false);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
