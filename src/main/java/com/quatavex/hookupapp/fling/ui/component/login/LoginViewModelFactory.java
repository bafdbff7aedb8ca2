/*
 * Creates a new LoginViewModel around the given user data source on each call.
 */
package com.quatavex.hookupapp.fling.ui.component.login;

import app.event.UserRemoteDataSource;

public final class LoginViewModelFactory
{
    public static LoginViewModel newInstance(UserRemoteDataSource userDataSource)
    {
        return new LoginViewModel(userDataSource);
    }
}
