/*
 * Declares the single method a component uses to inject an OptionEditFragment.
 */
package com.quatavex.hookupapp.fling.ui.component.profile;

public interface OptionEditFragmentInjector {
    void inject(OptionEditFragment fragment);
}
