/*
 * Builds a new SubscribeViewModel from the given user data source on every call.
 */
package com.quatavex.hookupapp.fling.ui.component.bill;

import app.event.UserRemoteDataSource;

public final class SubscribeViewModelFactory
{
    public static SubscribeViewModel newInstance(UserRemoteDataSource userDataSource)
    {
        return new SubscribeViewModel(userDataSource);
    }
}
