/*
 * Builds LoginActivity's Hilt component on demand and injects the activity once its context is
 * available. The constructor only registers the listener. inject() then pulls the component from
 * getComponentManager() and casts it to LoginActivityInjector, so that component type must
 * implement the interface. The default view-model factory is handed to Hilt's activity factory as
 * the delegate for view models Hilt does not supply.
 */
package com.quatavex.hookupapp.fling.ui.component.login;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.location.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Activity base that injects LoginActivity members through the Hilt component. The runtime class
 * must be LoginActivity for the cast to succeed.
 */
public abstract class LoginActivityBase extends BaseActivity implements GeneratedComponentManager<Object>
{
    /**
     * Volatile, so the lazily stored manager is safely visible to threads that read it outside the
     * lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the injector runs, so any later call to inject() skips the body.
     */
    private boolean injected = false;

    /**
     * Package-private constructor; subclasses outside this package cannot extend this class.
     */
    LoginActivityBase()
    {
        setupInjection();
    }

    // Injects members as soon as a context is available
    private void setupInjection()
    {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener()
        {
            @Override
            public void onContextAvailable(Context context)
            {
                inject();
            }
        });
    }

    protected void inject()
    {
        if (!injected)
        {
            injected = true;
            ((LoginActivityInjector) generatedComponent())
                    .injectLoginActivity(((LoginActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    // Hilt component of this activity
    @Override
    public final Object generatedComponent()
    {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager()
    {
        if (componentManager == null)
        {
            synchronized (componentLock)
            {
                // Checked again inside the lock, so two threads that both saw null still end up
                // sharing one manager.
                if (componentManager == null)
                {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager()
    {
        return new ActivityComponentManager(this);
    }
}
