package com.quatavex.hookupapp.fling.ui.component.main;

/**
 * The parameter is FourthFragment, so only that class is injected through this interface.
 */
public interface FourthFragmentInjector
{
    void injectFourthFragment(FourthFragment fragment);
}
