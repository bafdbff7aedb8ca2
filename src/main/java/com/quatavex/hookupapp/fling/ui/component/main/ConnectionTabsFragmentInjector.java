package com.quatavex.hookupapp.fling.ui.component.main;

/**
 * ConnectionTabsFragmentBase casts its component to this type.
 */
public interface ConnectionTabsFragmentInjector
{
    void injectConnectionTabsFragment(ConnectionTabsFragment fragment);
}
