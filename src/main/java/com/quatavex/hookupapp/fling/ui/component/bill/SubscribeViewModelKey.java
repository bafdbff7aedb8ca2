/*
 * Returns SubscribeViewModel's fully qualified class name as a fixed string.
 */
package com.quatavex.hookupapp.fling.ui.component.bill;

public final class SubscribeViewModelKey
{
    public static String getViewModelName()
    {
        return "com.quatavex.hookupapp.fling.ui.component.bill.SubscribeViewModel";
    }
}
