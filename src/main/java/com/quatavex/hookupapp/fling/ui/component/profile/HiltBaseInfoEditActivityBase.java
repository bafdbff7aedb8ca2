/*
 * Gives BaseInfoEditActivity field injection through a Hilt activity component. A listener added
 * in the constructor calls injectOnce when the context becomes available. injectOnce lazily builds
 * a single ActivityComponentManager and passes the activity to the component's inject method. View
 * models are created through Hilt's activity factory.
 */
package com.quatavex.hookupapp.fling.ui.component.profile;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import app.location.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseInfoEditActivityBase extends BaseActivity
    implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that the double-checked locking in componentManager publishes a fully built
   * manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards injectOnce so that a repeated context callback does not inject the fields a second
   * time.
   */
  private boolean injected = false;

  /**
   * Registering in the constructor means the listener already exists when onCreate dispatches
   * context availability, so fields are injected before subclass code runs after super.onCreate.
   */
  HiltBaseInfoEditActivityBase() {
    addContextListener();
  }

  /**
   * Runs the injection as soon as a context becomes available.
   */
  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  /**
   * Injects the class.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((BaseInfoEditActivityInjector) generatedComponent()).inject((BaseInfoEditActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory: Hilt-annotated view models are built from the component, and
    // all others fall through to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager componentManager() {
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
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
