package com.quatavex.hookupapp.fling.ui.component.main;

/**
 * HiltFragmentOne casts its component to this, so the component must implement it.
 */
public interface FirstFragmentInjector
{
    void injectConnectionTabsFragment(ConnectionTabsFragment fragment);
}
