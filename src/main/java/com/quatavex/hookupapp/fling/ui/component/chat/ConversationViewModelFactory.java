/*
 * Static factory that returns a fresh ConversationViewModel wrapping the given user data source.
 */
package com.quatavex.hookupapp.fling.ui.component.chat;

import app.event.UserRemoteDataSource;


public final class ConversationViewModelFactory
{
    public static ConversationViewModel newInstance(UserRemoteDataSource userDataSource)
    {
        return new ConversationViewModel(userDataSource);
    }
}
