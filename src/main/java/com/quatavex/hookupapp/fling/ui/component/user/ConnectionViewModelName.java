/*
 * Returns the fully qualified name of ConnectionViewModel as a constant string.
 */
package com.quatavex.hookupapp.fling.ui.component.user;

public final class ConnectionViewModelName {
    public static String getClassName() {
        return "com.quatavex.hookupapp.fling.ui.component.user.ConnectionViewModel";
    }
}
