package com.quatavex.hookupapp.fling.ui.component.main;

/**
 * The parameter is ProfileFragment, so only that class is injected through this interface.
 */
public interface ProfileFragmentInjector
{
    void injectProfileFragment(ProfileFragment fragment);
}
