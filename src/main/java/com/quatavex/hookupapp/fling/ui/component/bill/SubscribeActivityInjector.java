package com.quatavex.hookupapp.fling.ui.component.bill;

/**
 * The Hilt component returned by generatedComponent() must implement this, because inject() casts to it.
 */
public interface SubscribeActivityInjector
{
    void injectSubscribeActivity(SubscribeActivity activity);
}
