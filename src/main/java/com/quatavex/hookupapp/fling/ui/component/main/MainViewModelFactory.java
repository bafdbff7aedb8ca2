package com.quatavex.hookupapp.fling.ui.component.main;

import app.event.UserRemoteDataSource;

import i9.a_2;

public final class MainViewModelFactory implements a_2
{
    /**
     * Builds a new MainViewModel on every call, and nothing is cached here.
     */
    public static MainViewModel newInstance(UserRemoteDataSource userDataSource)
    {
        return new MainViewModel(userDataSource);
    }
}
