/*
 * Returns ConversationViewModel's fully qualified class name as a constant string.
 */
package com.quatavex.hookupapp.fling.ui.component.chat;

public final class ConversationViewModelKey
{
    public static String getViewModelName()
    {
        return "com.quatavex.hookupapp.fling.ui.component.chat.ConversationViewModel";
    }
}
