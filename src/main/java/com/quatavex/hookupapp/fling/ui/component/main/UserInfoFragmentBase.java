package com.quatavex.hookupapp.fling.ui.component.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * A fragment that inherits from {@link BaseFragment}
 * and gets its dependencies injected by Hilt when it is attached.
 */
public abstract class UserInfoFragmentBase
        extends BaseFragment implements GeneratedComponentManager<Object> {

  // Context wrapper returned by getContext().
  private ContextWrapper componentContext;

  // Whether the getContext() fix is disabled
  private boolean disableGetContextFix;

  // Lazily created component manager of this fragment.
  private volatile FragmentComponentManager componentManager;

  // The lock used for the double-checked creation of the component manager.
  private final Object componentLock = new Object();

  // Whether this fragment has already been injected.
  private boolean injected = false;

  /**
   * Builds the wrapper only once, from the context of the first attach; later calls keep it, so it
   * stays bound to that first context.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super. getContext(), /* fragment = */ this);
      // This flag is set only here, so until the first initialization getContext() treats the fix
      // as enabled.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Double-checked locking. The volatile read lets later calls skip the lock, and the second check
   * under the lock keeps createComponentManager to a single call.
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
   * Creates a new component manager instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment through the generated component, only once.
   */
  protected void inject() {
    // The flag is set before injecting, so a repeat attach or a failed inject never injects twice.
    // The component must implement UserInfoFragmentInjector, or the cast throws ClassCastException.
    if (!injected) {
      injected = true;
      ((UserInfoFragmentInjector) generatedComponent()).inject(
              ((UserInfoFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  /** Returns the generated component. */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Returns the component context of this {@link UserInfoFragment}
   * fragment.
   *
   * <p>This returns null if the fragment is not attached and the getContext() fix is not disabled.
   */
  @Override
  public Context getContext() {
    // While detached with the fix on, this reports no context rather than handing out the wrapper
    // kept from an earlier attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }

    // With the fix disabled this also runs while detached and returns the wrapper kept from the
    // earlier attach.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Super's factory is passed in as the base, so every ViewModel obtained through the default
    // factory goes through this.
    return DefaultViewModelFactories.getFragmentFactory(
        /* hiltFragment = */ this,
        /* baseFactory = */ super.getDefaultViewModelProviderFactory());
  }


  // The Fragment is injected when it is attached.
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment must not be attached again to a different activity.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    // The check above runs before initialization, so it compares against the wrapper from an
    // earlier attach. On the first attach the wrapper is null and the check passes.
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // This overload has no same-activity check; an existing wrapper is reused as it is.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call builds a fresh wrapper around the inflater returned by super.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(layoutInflater,
                /* fragment = */
            this));
  }
    
}
