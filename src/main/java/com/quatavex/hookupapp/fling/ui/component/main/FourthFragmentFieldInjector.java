package com.quatavex.hookupapp.fling.ui.component.main;

import util.ImUserInfoProvider;

public final class FourthFragmentFieldInjector
{
    /**
     * Writes the field directly, so imManager must stay non-private and non-final.
     */
    public static void injectUserInfoProvider(MatchedUsersFragment instance, ImUserInfoProvider userInfoProvider)
    {
        instance.imManager = userInfoProvider;
    }
}
