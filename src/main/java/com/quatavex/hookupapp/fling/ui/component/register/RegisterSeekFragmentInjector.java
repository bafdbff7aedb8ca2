/*
 * Declares the single method a component uses to inject a RegisterSeekFragment.
 */
package com.quatavex.hookupapp.fling.ui.component.register;

public interface RegisterSeekFragmentInjector {
    void inject(RegisterSeekFragment fragment);
}
