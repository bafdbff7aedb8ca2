/*
 * Builds the concrete binding for the thirty-view profile-editing layout and gives window insets
 * to its two outer containers. Construction calls mapBindings to fill a 31-slot array, casts each
 * slot into the parent's fields and clears the binding tags. It then calls invalidateAll, which
 * sets dirtyFlags to 0x1 and requests a rebind. When the rebind runs, executeBindings takes and
 * zeroes the flags under the object lock and applies insets only if bit 0x1 was set. setVariable
 * and onFieldChange never set a flag, so later passes do nothing until invalidateAll runs again.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class EditUserInfoActivityBindingImpl extends EditUserInfoActivityBinding {
  /**
   * Null tells mapBindings that it has no included-layout bindings to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. For example, R.id.banner maps to slot 4,
   * which the private constructor casts to Banner. Slots 0 and 1 have no entry here, so
   * mapBindings finds those two views by their binding tags.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.progress, 2);
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.btnComplete, 3);
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.banner, 4);
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.layoutAddPhoto, 5);
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.btnAddPhoto, 6);
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.tvName, 7);
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.tvBirthday, 8);
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.tvGender, 9);
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.tvOccupation, 10);
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.tvIncome, 11);
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.tvLocation, 12);
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.tvHeight, 13);
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.tvBodyType, 14);
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.tvSummary, 15);
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.recyclerView, 16);
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.btnEditInterest, 17);
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.tvRelation, 18);
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.tvEthnicity, 19);
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.tvLanguage, 20);
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.tvReligion, 21);
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.tvEducation, 22);
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.tvPolitical, 23);
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.tvSmoking, 24);
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.tvDrinking, 25);
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.tvExercise, 26);
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.tvHasKids, 27);
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.tvWantKids, 28);
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.ivBack, 29);
    sViewsWithIds.put(com.quatavex.hookupapp.fling.R.id.textTitle, 30);
  }
  /**
   * Holds slot 0, the outer frame. It is private because only executeBindings uses it, for the
   * second inset call.
   */
  private final android.widget.FrameLayout rootFrame;

  /**
   * -1 marks every bit dirty until the constructor's invalidateAll sets the value to 0x1.
   */
  private long dirtyFlags = -1L;
  public EditUserInfoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The slot count must exceed 30, the highest slot in the id table, because each slot index
    // must exist in the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }
  private EditUserInfoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The leading 0 is the observable-field count. The slots are passed in the parent
    // constructor's parameter order, not in slot order, so bindings[4], the banner, comes first
    // and bindings[1] is the seventh view.
    super(bindingComponent, root, 0
        , (com.youth.banner.Banner) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[17]
        , (android.widget.ImageView) bindings[29]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.ProgressBar) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[28]
        );
    // Clears the binding tags of the two views found by tag, once they have been mapped.
    this.rootLayout.setTag(null);
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    // Records this binding on the root view so that the data binding library can return it for
    // that root later.
    setRootTag(root);
    // Must run after both fields are assigned, because the pass it schedules applies insets to
    // rootLayout and rootFrame.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending. After construction this stays true until the first rebind
      // clears the flags.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Stores nothing and reports true for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is tracked, so no change ever marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and zeroes the flags in one locked step. An invalidateAll that lands while this pass
    // is running therefore leaves its bit for the next pass rather than being wiped.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    long dirtyFlagsOrNotBuild = dirtyFlags;
    // Both inset calls run only on the first pass after invalidateAll. They differ only in which flag
    // is true: the third for rootLayout and the fifth for rootFrame.
    if ((dirtyFlagsOrNotBuild & 0x1L) != 0) {
      app.insets.WindowInsetsApplier.applyInsets(this.rootLayout, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
      app.insets.WindowInsetsApplier.applyInsets(this.rootFrame, false, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
    }
  }

  /**
   * Marks every binding dirty and schedules a rebind.
   */
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    // Has the base class schedule executeBindings. The bit set above is what makes that pass apply
    // the insets.
    requestRebind();
  }
}
