/*
 * Wires MatchFragment into Hilt. On attach it wraps the host context around this fragment, then
 * injects the fragment's members once through the lazily built component. That component must
 * implement MatchFragmentInjector. getContext(), the layout inflater and generatedComponent() all
 * build on the same fragment-scoped manager. The default view-model factory goes through Hilt's
 * fragment factory.
 */
package com.quatavex.hookupapp.fling.ui.component.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import location.LocationFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class MatchFragmentBase extends LocationFragment implements GeneratedComponentManager<Object>
{
    /**
     * Created once on the first initializeContext() call after a host context exists; later calls
     * keep the first wrapper.
     */
    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards inject(): it is set before the component call, so a second attach does not inject
     * again.
     */
    private boolean injected = false;

    private void initializeContext()
    {
        if (contextWrapper == null)
        {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager()
    {
        if (componentManager == null)
        {
            synchronized (componentLock)
            {
                // Re-checked under the lock to keep a single manager per fragment.
                if (componentManager == null)
                {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager()
    {
        return new FragmentComponentManager(this);
    }

    protected void inject()
    {
        if (!injected)
        {
            // The component is cast to MatchFragmentInjector and this instance to MatchFragment,
            // so a different runtime type fails the cast.
            injected = true;
            ((MatchFragmentInjector) generatedComponent()).inject((MatchFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    // Hilt component of this fragment
    @Override
    public final Object generatedComponent()
    {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext()
    {
        if (super.getContext() == null && !disableGetContextFix)
        {
            // With no host yet and the fix flag at its default of false, null is returned,
            // matching an unattached fragment.
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Rejects a re-attach to a different activity with IllegalStateException; this overload is
        // the only one that checks.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        // The wrapped context makes the fragment's component reachable from views inflated with
        // this inflater.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }
}
