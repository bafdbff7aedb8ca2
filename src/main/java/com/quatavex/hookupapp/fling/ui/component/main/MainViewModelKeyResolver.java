package com.quatavex.hookupapp.fling.ui.component.main;

import i9.a_2;

public final class MainViewModelKeyResolver implements a_2
{
    public static String resolveKey()
    {
        // Reads the name from MainViewModelKey, so the string is kept in one place.
        return c9.d_2.d(MainViewModelKey.getViewModelName());
    }
}
