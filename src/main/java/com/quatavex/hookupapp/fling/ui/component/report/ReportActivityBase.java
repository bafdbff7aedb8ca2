/*
 * Wires ReportActivity into Hilt injection. The constructor registers a listener that calls
 * inject() once a context is available. inject() gets the component from generatedComponent(),
 * which reads it from an ActivityComponentManager that getComponentManager() builds lazily, and
 * passes the activity to ReportActivityInjector. The default view model factory is also routed
 * through Hilt.
 */
package com.quatavex.hookupapp.fling.ui.component.report;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.location.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class ReportActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Built on first use. It is volatile so that a thread reading it without the lock sees a fully
     * constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();

    private boolean injected = false;

    ReportActivityBase() {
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
        // The flag is set before injecting, so repeat calls do nothing and a failed injection is
        // not retried. The component from generatedComponent() must implement ReportActivityInjector, or the cast
        // throws.
        if (!injected) {
            injected = true;
            ((ReportActivityInjector) generatedComponent()).injectReportActivity((ReportActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass factory and falls back to it for view models that
        // Hilt does not provide.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                // Checked again under the lock because another thread may have created the manager
                // between the first check and taking the lock; this keeps it to one instance.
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
