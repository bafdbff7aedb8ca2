/*
 * Returns the LoginViewModel key after Dagger's null check for provided values; the literal always
 * passes.
 */
package com.quatavex.hookupapp.fling.ui.component.login;

import dagger.internal.Preconditions;

public final class LoginViewModelKeyResolver
{
    public static String resolveKey()
    {
        return Preconditions.checkNotNullFromProvides(LoginViewModelKey.getViewModelName());
    }
}
