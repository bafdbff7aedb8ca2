/*
 * Binds the register activity layout. A static table sends three ids to slots 2 to 4 of a
 * five-slot bindings array. The constructor casts those slots into the base class fields and keeps
 * the root ConstraintLayout, then calls invalidateAll. That sets the single dirty bit, which
 * executeBindings consumes by applying window insets to stepLayout, and hasPendingBindings reports
 * whether the bit is still set. Nothing is observed and no variables are accepted.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.badoualy.stepperindicator.StepperIndicator;
import com.quatavex.hookupapp.fling.R;
import com.quatavex.hookupapp.fling.widget.NoScrollViewPager;

public class RegisterActivityBindingImpl extends RegisterActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags = -1;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;

        // Slot numbers here must agree with the casts in the private constructor: 2 is backButton,
        // 3 stepIndicator and 4 viewPager.
        sparseIntArray.put(R.id.titleBack, 2);
        sViewsWithIds.put(R.id.stepView, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    public RegisterActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the tagged step layout at 1, and the three ids from the
        // static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RegisterActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots go in the base parameter order: 3 indicator, 2 back button, 1 step layout, 4
        // pager.
        super(bindingComponent, root, 0, (StepperIndicator) bindings[3], (ImageView) bindings[2], (RelativeLayout) bindings[1], (NoScrollViewPager) bindings[4]);

        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // Clears the tags mapBindings used to find the root and step layout.
        constraintLayout.setTag(null);
        this.stepLayout.setTag(null);
        setRootTag(root);
        // Comes last, because the rebind it requests reads stepLayout, which must already be
        // assigned.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, telling callers this binding has no variables.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        // Snapshot and reset under the lock, so a bit set during the pass survives for the next
        // one.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 1) != 0) {
            app.insets.WindowInsetsApplier.applyInsets(this.stepLayout, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
        }
    }
}
