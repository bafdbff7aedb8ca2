package com.quatavex.hookupapp.fling.ui.component.splash;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.location.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base for LaunchActivity; it injects once, when the first context is
 * available.
 */
public abstract class LaunchActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();

    private boolean injected = false;

    LaunchActivityBase() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        // Injects dependencies as soon as a context is available
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    protected void inject() {
        // The flag is set before injecting, so later calls do nothing and a failed injection is
        // not retried. The component from generatedComponent() must implement LaunchActivityInjector, or the cast
        // throws.
        if (!injected) {
            injected = true;
            ((LaunchActivityInjector) generatedComponent()).injectLaunchActivity((LaunchActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on a volatile field creates the component manager at most once.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
}
