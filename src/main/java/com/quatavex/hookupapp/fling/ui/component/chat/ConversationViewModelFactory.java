package com.quatavex.hookupapp.fling.ui.component.chat;

import app.event.UserRemoteDataSource;

import i9.a_2;

public final class ConversationViewModelFactory implements a_2
{
    /**
     * Builds a new ConversationViewModel on every call, and nothing is cached here.
     */
    public static ConversationViewModel newInstance(UserRemoteDataSource userDataSource)
    {
        return new ConversationViewModel(userDataSource);
    }
}
