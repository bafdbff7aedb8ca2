/*
 * Gives OptionEditFragment field injection through a Hilt fragment component. Both onAttach
 * overloads wrap the host context and then call injectOnce. injectOnce gets the component from a
 * lazily built FragmentComponentManager and injects the fragment the first time only. getContext
 * returns the wrapper, the layout inflater is built on a wrapped context, and view models are
 * created through Hilt's fragment factory.
 */
package com.quatavex.hookupapp.fling.ui.component.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for OptionEditFragment. The component must implement OptionEditFragmentInjector or the
 * cast in injectOnce fails.
 */
public abstract class HiltOptionEditFragmentBase extends ImmersiveBaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Holds the first wrapped host context. It is set once by ensureContextWrapper and compared with
   * the activity on a later attach.
   */
  private ContextWrapper contextWrapper;

  /**
   * Lets getContext return the wrapper even after super.getContext() becomes null, but only when
   * Hilt's getContext fix is disabled.
   */
  private boolean isGetContextFallback;

  /**
   * Volatile, since componentManager reads it without the lock before falling back to the
   * synchronized check.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before inject runs, so repeated attach callbacks never inject twice.
   */
  private boolean injected = false;

  // Lazily creates the wrapped context.
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Builds the manager at most once. Concurrent first callers wait on componentLock, and the
   * second null check stops a duplicate build.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the Fragment.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((OptionEditFragmentInjector) generatedComponent()).inject((OptionEditFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Without a host and with the fallback off, this returns null, just as the base Fragment does.
    if (super.getContext() == null && !isGetContextFallback) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Allows a re-attach only to the same activity. A fragment retained across a new activity
    // would keep an outdated wrapper, so checkState throws.
    Preconditions
        .checkState(
            wrappedContext == null
                || FragmentComponentManager.findActivity(wrappedContext)
                    == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Either overload may run first. The injected flag makes the later call harmless.
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the inflater's context, not contextWrapper, and does so on every call.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(
            super.onGetLayoutInflater(savedInstanceState), this));
  }
}
