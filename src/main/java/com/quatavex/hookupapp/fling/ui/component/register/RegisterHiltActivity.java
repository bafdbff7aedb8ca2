/*
 * Injects RegisterActivity through its activity component as soon as the activity's context
 * becomes available. The constructor registers the listener that triggers this. The component
 * manager is built lazily under double-checked locking, and generatedComponent reads through it. A
 * flag keeps injection to a single run per instance.
 */
package com.quatavex.hookupapp.fling.ui.component.register;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.location.BaseActivity;

public abstract class RegisterHiltActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile so the unlocked null check in componentManager sees a fully constructed manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the inject call, so later context-available callbacks do nothing.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can subclass it directly.
   */
  RegisterHiltActivity() {
    registerInjectListener();
  }

  // Injects the activity as soon as its context becomes available.
  private void registerInjectListener() {
    // Registered in the constructor so the listener is in place before the context becomes
    // available.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((RegisterActivityInjector) generatedComponent()).injectRegisterActivity((RegisterActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so view models can be created through this activity's
    // component.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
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
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }
}
