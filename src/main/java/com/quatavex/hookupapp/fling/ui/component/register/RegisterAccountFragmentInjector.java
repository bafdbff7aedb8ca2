/*
 * Declares the single method a component uses to inject a RegisterAccountFragment.
 */
package com.quatavex.hookupapp.fling.ui.component.register;

public interface RegisterAccountFragmentInjector {
    void inject(RegisterAccountFragment fragment);
}
