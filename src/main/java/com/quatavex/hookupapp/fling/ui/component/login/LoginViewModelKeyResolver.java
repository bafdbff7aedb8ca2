package com.quatavex.hookupapp.fling.ui.component.login;

import c9.d_2;

public final class LoginViewModelKeyResolver implements i9.a_2
{
    public static String resolveKey()
    {
        // Reads the name from LoginViewModelKey, so the string is kept in one place.
        return d_2.d(LoginViewModelKey.getViewModelName());
    }
}
