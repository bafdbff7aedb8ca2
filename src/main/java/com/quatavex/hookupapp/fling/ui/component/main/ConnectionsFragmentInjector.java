package com.quatavex.hookupapp.fling.ui.component.main;

/**
 * ConnectionsFragmentBase casts its component to this type.
 */
public interface ConnectionsFragmentInjector
{
    void injectConnectionsFragment(ConnectionsFragment fragment);
}
