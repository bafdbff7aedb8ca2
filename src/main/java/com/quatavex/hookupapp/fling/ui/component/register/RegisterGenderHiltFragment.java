/*
 * Gives RegisterGenderFragment its dependencies the moment it attaches. The first attach wraps the
 * base context with this fragment, reads the context-fix flag, and injects through a component
 * that the component manager builds lazily. getContext and the layout inflater both serve that
 * wrapper. Repeated attaches reuse it, and reattaching to a different activity fails the state
 * check.
 */
package com.quatavex.hookupapp.fling.ui.component.register;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for RegisterGenderFragment: gives it a component-wrapped context and injects it once on attach.
 */
public abstract class RegisterGenderHiltFragment extends BaseRegisterFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Cached from the first attach and never cleared, so it outlives a detach.
   */
  private ContextWrapper componentContext;

  /**
   * False until the wrapper is built, which is why getContext gives null before any attach.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile so the lock-free first check in componentManager sees a fully published manager.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Flipped before injecting, so later attaches skip injection even if the first attempt threw.
   */
  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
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
   * Called at most once, inside the lock in componentManager.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  // Injects the fragment only once, on its first attach.
  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((RegisterGenderFragmentInjector) generatedComponent()).inject((RegisterGenderFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Not attached yet: no context unless the context fix is disabled.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    // With the fix disabled and the fragment detached, this returns the wrapper cached at the
    // earlier attach.
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to the Hilt factory so view models can be built from this
    // fragment's component.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Null on a first attach, so the check passes; afterwards the cached wrapper must point at the
    // same activity.
    ContextWrapper componentContext = this.componentContext;
    dagger.hilt.internal.Preconditions.checkState(
      componentContext == null
          || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext)
          == activity,
      "onAttach called multiple times with different Context! "
          + "Hilt Fragments should not be retained.");

    ensureComponentContext();
    injectFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // When both overloads run for a single attach, the once-only guards stop a second wrapper or a
    // second injection.
    ensureComponentContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the inflater's context so that views inflated from it are tied to this fragment's
    // component.
    return LayoutInflater.from(
        dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
            super.onGetLayoutInflater(savedInstanceState), this));
  }
}
