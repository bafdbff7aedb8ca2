/*
 * Returns UserTypeViewModelName's class name after passing it through Dagger's not-null check.
 */
package com.quatavex.hookupapp.fling.ui.component.user;

import dagger.internal.Preconditions;

public final class UserTypeViewModelKey {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(UserTypeViewModelName.getClassName());
    }
}
