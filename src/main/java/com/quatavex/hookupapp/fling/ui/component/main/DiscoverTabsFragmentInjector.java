/*
 * Declares the single method that injects a DiscoverTabsFragment's members.
 */
package com.quatavex.hookupapp.fling.ui.component.main;

public interface DiscoverTabsFragmentInjector
{
    void injectDiscoverTabsFragment(DiscoverTabsFragment fragment);
}
