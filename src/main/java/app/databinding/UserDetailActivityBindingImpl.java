/*
 * Builds the user detail binding from a four-slot array. The root and title bar come from layout
 * tags, the avatar image and name text come from ids, and the constructor casts them into the
 * inherited fields. Only invalidateAll raises the one dirty bit, and each executeBindings pass
 * clears it and reapplies insets to the title bar alone. Unlike the other activity bindings here,
 * the root receives no inset call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.insets.WindowInsetsApplier;
import com.quatavex.hookupapp.fling.R;

/**
 * Binds user_detail_activity. Its single dirty bit drives a one-time inset pass on the title bar.
 */
public class UserDetailActivityBindingImpl extends UserDetailActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 (the root) and slot 1 (the title bar) are found by tag; slots 2 and 3 by id.
    sViewsWithIds.put(R.id.ivAvatar, 2);
    sViewsWithIds.put(R.id.tvName, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * The all-ones start value keeps hasPendingBindings true until the constructor's invalidateAll
   * narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public UserDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private UserDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // ivAvatar comes from slot 2, layoutTitle from slot 1 and tvName from slot 3. These indices
    // must match sViewsWithIds and the layout tags.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[2]
      , (android.widget.RelativeLayout) bindings[1]
      , (android.widget.TextView) bindings[3]
      );
    this.layoutTitle.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    if ((dirtyFlags & 0x1L) != 0) {
      // The title bar takes the status bar's height as top padding.
      WindowInsetsApplier.applyInsets(layoutTitle, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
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
    // No local fields are observed, so nothing outside invalidateAll can request a rebind.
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
