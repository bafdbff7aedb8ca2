package com.quatavex.hookupapp.fling.ui.component.bill;

import c9.d_2;

public final class SubscribeViewModelKeyResolver implements i9.a_2
{
    public static String resolveKey()
    {
        // Reads the name from SubscribeViewModelKey, so the string is kept in one place.
        return d_2.d(SubscribeViewModelKey.getViewModelName());
    }
}
