package com.quatavex.hookupapp.fling.ui.component.main;

/**
 * The parameter is HistoryFragment, so only that class is injected through this interface.
 */
public interface HistoryFragmentInjector
{
    void injectHistoryFragment(HistoryFragment fragment);
}
