/*
 * Returns the ConversationViewModel key, checked by Dagger's null check for provided values, which
 * passes because the literal is non-null.
 */
package com.quatavex.hookupapp.fling.ui.component.chat;

import dagger.internal.Preconditions;


public final class ConversationViewModelKeyResolver
{
    public static String resolveKey()
    {
        return Preconditions.checkNotNullFromProvides(ConversationViewModelKey.getViewModelName());
    }
}
