package com.quatavex.hookupapp.fling.ui.component.main;

/**
 * HiltFragmentTwo casts its component to this, so the component must implement it.
 */
public interface FifthFragmentInjector
{
    void injectConnectionsFragment(ConnectionsFragment fragment);
}
