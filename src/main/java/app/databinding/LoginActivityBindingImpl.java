/*
 * Builds the concrete login binding. The constructor maps the inflated tree into an eight-slot
 * array, passes slots 2 to 7 to the base fields and clears the binding tags on the root and title
 * bar. It then calls invalidateAll to queue the first pass. mDirtyFlags is shared under the
 * instance lock by invalidateAll, hasPendingBindings and executeBindings. executeBindings reads
 * and zeroes the flags, then calls WindowInsetsApplier on the title bar only when bit 0x1 was set.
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
 * Binds login_activity. Slot 0 is the root and slot 1 the tagged title bar, which gets the status
 * bar padding; slots 2 to 7 are found by id.
 */
public class LoginActivityBindingImpl extends LoginActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only id-found views are listed here. Slots 0 and 1 are absent and are located through their
    // binding tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnForget, 2);
    sViewsWithIds.put(R.id.btnLogin, 3);
    sViewsWithIds.put(R.id.btnRegister, 4);
    sViewsWithIds.put(R.id.password, 5);
    sViewsWithIds.put(R.id.tvTerms, 6);
    sViewsWithIds.put(R.id.username, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.RelativeLayout mboundView1;

  /**
   * The field starts with all bits set, but the constructor's invalidateAll replaces it with 0x1
   * before any pass runs.
   */
  private long mDirtyFlags = -1L;

  public LoginActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 8 covers the root, the title bar and the six ids above, which fill slots 0
    // through 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private LoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.EditText) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.EditText) bindings[7]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // This clears the binding tag that mapBindings used to find the view, so the tag is free for
    // other use.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id gets false, because this binding stores no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and resetting under the lock means an invalidateAll from another thread either
      // lands in this pass or leaves bit 0x1 set for the next one.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      WindowInsetsApplier.applyInsets(mboundView1, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
    }
  }
}
