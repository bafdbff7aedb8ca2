/*
 * Builds a new SearchViewModel around the given user data source on each call.
 */
package com.quatavex.hookupapp.fling.ui.component.main;

import app.event.UserRemoteDataSource;


public final class SearchViewModelFactory
{
    public static SearchViewModel newInstance(UserRemoteDataSource userDataSource)
    {
        return new SearchViewModel(userDataSource);
    }
}
