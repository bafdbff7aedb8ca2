/*
 * Static factory that returns a new MainViewModel built from the given user data source.
 */
package com.quatavex.hookupapp.fling.ui.component.main;

import app.event.UserRemoteDataSource;


public final class MainViewModelFactory
{
    public static MainViewModel newInstance(UserRemoteDataSource userDataSource)
    {
        return new MainViewModel(userDataSource);
    }
}
