package com.quatavex.hookupapp.fling.ui.component.chat;

/**
 * The Hilt component returned by generatedComponent() must implement this, because inject() casts to it.
 */
public interface ConversationActivityInjector
{
    void injectConversationActivity(ConversationActivity activity);
}
