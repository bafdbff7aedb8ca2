package com.quatavex.hookupapp.fling.ui.component.chat;

import c9.d_2;

import i9.a_2;

public final class ConversationViewModelKeyResolver implements a_2
{
    public static String resolveKey()
    {
        // Reads the name from ConversationViewModelKey, so the string is kept in one place.
        return d_2.d(ConversationViewModelKey.getViewModelName());
    }
}
