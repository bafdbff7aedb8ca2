package com.quatavex.hookupapp.fling.ui.component.main;

/**
 * The parameter is MatchedUsersFragment, so only that class is injected through this interface.
 */
public interface FourthFragmentInjector
{
    void injectFourthFragment(MatchedUsersFragment fragment);
}
