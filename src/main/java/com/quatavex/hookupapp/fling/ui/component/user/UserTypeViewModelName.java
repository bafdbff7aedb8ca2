/*
 * Returns the fully qualified name of UserTypeViewModel as a constant string.
 */
package com.quatavex.hookupapp.fling.ui.component.user;

public final class UserTypeViewModelName {
    public static String getClassName() {
        return "com.quatavex.hookupapp.fling.ui.component.user.UserTypeViewModel";
    }
}
