package com.quatavex.hookupapp.fling.ui.component.main;

import app.event.UserRemoteDataSource;

import i9.a_2;

public final class SearchViewModelFactory implements a_2
{
    /**
     * Builds a new SearchViewModel on every call, and nothing is cached here.
     */
    public static SearchViewModel newInstance(UserRemoteDataSource userDataSource)
    {
        return new SearchViewModel(userDataSource);
    }
}
