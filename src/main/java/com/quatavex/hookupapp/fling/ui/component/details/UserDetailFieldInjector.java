package com.quatavex.hookupapp.fling.ui.component.details;

import util.ImUserInfoProvider;

public final class UserDetailFieldInjector
{
    /**
     * Writes the field directly, so viewModelFactory must stay non-private and non-final.
     */
    public static void injectDetailField(UserDetailActivity instance, ImUserInfoProvider viewModelFactory)
    {
        instance.viewModelFactory = viewModelFactory;
    }
}
