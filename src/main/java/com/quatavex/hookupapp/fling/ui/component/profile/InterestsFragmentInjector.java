/*
 * Declares the single method a component uses to inject an InterestsFragment.
 */
package com.quatavex.hookupapp.fling.ui.component.profile;

public interface InterestsFragmentInjector {
    void inject(InterestsFragment fragment);
}
