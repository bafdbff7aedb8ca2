/*
 * Concrete binding for preference_activity: the constructor resolves 23 views into a bindings
 * array, passes 22 of them to the superclass in its parameter order and keeps the root
 * ConstraintLayout privately. invalidateAll sets bit 0x1 and requests a rebind; executeBindings
 * then calls WindowInsetsApplier.applyInsets on the title bar and on the root with different
 * flags. No variables or observable fields are bound, so mDirtyFlags is the only shared state and
 * is read and reset under a lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.insets.WindowInsetsApplier;
import com.quatavex.hookupapp.fling.R;

public class PreferenceActivityBindingImpl extends PreferenceActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleBack, 2);
    sViewsWithIds.put(R.id.titleText, 3);
    sViewsWithIds.put(R.id.titleBtnRight, 4);
    sViewsWithIds.put(R.id.tvSeekGender, 5);
    sViewsWithIds.put(R.id.tvLocation, 6);
    sViewsWithIds.put(R.id.btnReset, 7);
    sViewsWithIds.put(R.id.layoutVip, 8);
    sViewsWithIds.put(R.id.btnUpgrade, 9);
    sViewsWithIds.put(R.id.tvAgeRange, 10);
    // The view with id ageRange lands in slot 11 and becomes the ageRangeBar field.
    sViewsWithIds.put(R.id.ageRange, 11);
    sViewsWithIds.put(R.id.tvDistance, 12);
    sViewsWithIds.put(R.id.distanceBar, 13);
    sViewsWithIds.put(R.id.ll_advance, 14);
    sViewsWithIds.put(R.id.tvBodyType, 15);
    sViewsWithIds.put(R.id.tvHeight, 16);
    sViewsWithIds.put(R.id.tvReligion, 17);
    sViewsWithIds.put(R.id.tvEthnicity, 18);
    sViewsWithIds.put(R.id.tvSmoking, 19);
    sViewsWithIds.put(R.id.tvDrinking, 20);
    sViewsWithIds.put(R.id.tvExercise, 21);
    sViewsWithIds.put(R.id.mask, 22);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public PreferenceActivityBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 23 slots: the root at 0, the title RelativeLayout at 1 found through its binding tag, and
    // slots 2 through 22 from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private PreferenceActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast picks the slot for the matching superclass parameter, for example btnReset is
    // bindings[7] and titleBtnRight is bindings[4], so changing either list without the other
    // swaps views or throws ClassCastException.
    super(bindingComponent, root, 0
      , (com.jaygoo.widget.RangeSeekBar) bindings[11]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[9]
      , (com.jaygoo.widget.RangeSeekBar) bindings[13]
      , (android.widget.RelativeLayout) bindings[1]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
      , (android.view.View) bindings[22]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[20]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[21]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[19]
      );
    // layoutTitle and the root are the two views located by binding tag; clearing the tags leaves
    // neither carrying its binding marker.
    this.layoutTitle.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear in one locked step so bits set during binding trigger another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    if ((dirtyFlags & 0x1L) != 0) {
      // The title bar gets only the third boolean flag and the root only the fifth; both calls run
      // only after invalidateAll.
      WindowInsetsApplier.applyInsets(layoutTitle, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
      WindowInsetsApplier.applyInsets(mboundView0, false, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
