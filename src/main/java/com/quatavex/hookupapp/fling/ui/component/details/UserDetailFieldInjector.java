/*
 * Assigns the given ImUserInfoProvider directly to the activity's userInfoProvider field, which
 * must be reachable from this package.
 */
package com.quatavex.hookupapp.fling.ui.component.details;

import util.ImUserInfoProvider;

public final class UserDetailFieldInjector
{
    public static void injectUserInfoProvider(UserDetailActivity instance, ImUserInfoProvider userInfoProvider)
    {
        instance.userInfoProvider = userInfoProvider;
    }
}
