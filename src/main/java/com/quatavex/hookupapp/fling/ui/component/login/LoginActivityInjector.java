package com.quatavex.hookupapp.fling.ui.component.login;

/**
 * The Hilt component returned by generatedComponent() must implement this, because inject() casts to it.
 */
public interface LoginActivityInjector
{
    void injectLoginActivity(LoginActivity activity);
}
