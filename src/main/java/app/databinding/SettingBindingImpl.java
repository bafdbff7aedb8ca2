/*
 * Wraps a constraint-layout root with a title bar, two images and three texts. The constructor
 * maps seven views, passes six to the parent, clears tags and invalidates. executeBindings takes
 * the dirty bits under the lock and, on bit 0x1, applies window insets to the title bar only. No
 * variables or observed fields exist, so only invalidateAll starts a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.quatavex.hookupapp.fling.R;

import app.insets.WindowInsetsApplier;

public class SettingBindingImpl extends SettingBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Five IDs fill slots 2 to 6. Slot 0 is the root, and slot 1, the title bar, is not mapped by
     * ID.
     */
    @Nullable
    private static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.titleBack, 2);
        sViewIds.put(R.id.titleText, 3);
        sViewIds.put(R.id.titleBtnRight, 4);
        sViewIds.put(R.id.btnSubscribe, 5);
        sViewIds.put(R.id.btnLogout, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    public SettingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, the title bar and the five ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewIds));
    }
    private SettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 5, 1, 2, 4 and 3 feed the parameters in order, each cast to its parameter's
        // type.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The title bar and the root drop their tags once they are mapped.
        this.titleBar.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // Any variable id is accepted and ignored, and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under one lock, so an invalidateAll made during binding is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Only the title bar gets insets, with its third flag true; the root gets none.
            WindowInsetsApplier.applyInsets(this.titleBar, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
