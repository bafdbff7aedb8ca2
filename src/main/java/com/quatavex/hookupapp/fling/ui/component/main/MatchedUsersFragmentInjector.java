package com.quatavex.hookupapp.fling.ui.component.main;

/**
 * The parameter is MatchedUsersFragment, so only that class is injected through this interface.
 */
public interface MatchedUsersFragmentInjector
{
    void injectMatchedUsersFragment(MatchedUsersFragment fragment);
}
