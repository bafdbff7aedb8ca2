/*
 * Builds the concrete main-screen binding. The constructor maps the inflated tree into eight
 * slots, hands them to the base fields, clears the binding tags on the root and tab bar, and calls
 * invalidateAll to queue the first pass. mDirtyFlags is guarded by the instance lock.
 * executeBindings reads and zeroes it, then calls WindowInsetsApplier on the tab bar when bit 0x1
 * was set. No variables or observable fields are handled.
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
 * Binds main_activity. Its only dirty bit, 0x1, marks the pass that pads the tab bar above the
 * navigation bar.
 */
public class MainActivityBindingImpl extends MainActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The tab bar has no entry here. It is slot 1 and is found by its binding tag, and the root is
    // slot 0.
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.tabMatch, 3);
    sViewsWithIds.put(R.id.tabDiscover, 4);
    sViewsWithIds.put(R.id.tabConnections, 5);
    sViewsWithIds.put(R.id.tabChats, 6);
    sViewsWithIds.put(R.id.tabMine, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public MainActivityBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // tabBar comes from slot 1 but is the second argument, while container from slot 2 comes
    // first. Each cast must read the slot that the tables above give that view.
    super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[2]
      , (android.widget.LinearLayout) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tabBar.setTag(null);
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
    // Every variable id gets true even though nothing is stored, so any setVariable call is
    // reported as accepted.
    return true;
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
      // Zeroing under the lock keeps an invalidateAll made during this pass pending for the next
      // one.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      WindowInsetsApplier.applyInsets(this.tabBar, false, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
    }
  }
}
