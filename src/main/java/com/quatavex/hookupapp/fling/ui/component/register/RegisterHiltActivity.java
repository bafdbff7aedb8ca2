package com.quatavex.hookupapp.fling.ui.component.register;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.location.DialogUtils;

/**
 * Base for RegisterActivity. Injection runs once, inside the context-available callback.
 */
public abstract class RegisterHiltActivity extends DialogUtils implements b9.b_2 {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Registered in the constructor so the listener exists before the context first becomes
   * available.
   */
  RegisterHiltActivity() {
    registerInjectListener();
  }

  // Injects the activity as soon as its context becomes available.
  private void registerInjectListener() {
    addOnContextAvailableListener(new a.b_2() {
      @Override
      public void a(Context context) {
        injectActivity();
      }
    });
  }

  protected void injectActivity() {
    if (!injected) {
      // Set before the call, so a failed injection is not retried.
      injected = true;
      ((RegisterActivityEntryPoint) d()).injectRegisterActivity((RegisterActivity) b9.d_2.a(this));
    }
  }

  @Override
  public final Object d() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return z8.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Double-checked lazy creation. The volatile field keeps other threads from seeing a partly
   * built manager.
   */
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

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }
}
