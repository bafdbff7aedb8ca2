/*
 * Declares the single method a component uses to inject a RegisterActivity.
 */
package com.quatavex.hookupapp.fling.ui.component.register;

public interface RegisterActivityInjector {
    void injectRegisterActivity(RegisterActivity activity);
}
