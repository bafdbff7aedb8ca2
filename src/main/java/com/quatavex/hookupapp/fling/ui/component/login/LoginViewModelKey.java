/*
 * Returns LoginViewModel's fully qualified class name as a fixed string.
 */
package com.quatavex.hookupapp.fling.ui.component.login;

public final class LoginViewModelKey
{
    public static String getViewModelName()
    {
        return "com.quatavex.hookupapp.fling.ui.component.login.LoginViewModel";
    }
}
