package com.quatavex.hookupapp.fling.ui.component.main;

import util.ImUserInfoProvider;

public final class FourthFragmentFieldInjector
{
    /**
     * Writes the field directly, so userInfoProvider must stay non-private and non-final.
     */
    public static void injectUserInfoProvider(FourthFragment instance, ImUserInfoProvider userInfoProvider)
    {
        instance.userInfoProvider = userInfoProvider;
    }
}
