/*
 * Writes the given ImUserInfoProvider straight into the fragment's userInfoProvider field, which
 * must be accessible from this package.
 */
package com.quatavex.hookupapp.fling.ui.component.main;

import util.ImUserInfoProvider;

public final class MatchedUsersFragmentFieldInjector
{
    public static void injectUserInfoProvider(MatchedUsersFragment instance, ImUserInfoProvider userInfoProvider)
    {
        instance.userInfoProvider = userInfoProvider;
    }
}
