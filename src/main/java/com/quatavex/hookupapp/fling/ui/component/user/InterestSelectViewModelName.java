/*
 * Returns the fully qualified name of InterestSelectViewModel as a constant string.
 */
package com.quatavex.hookupapp.fling.ui.component.user;

public final class InterestSelectViewModelName {
    public static String getClassName() {
        return "com.quatavex.hookupapp.fling.ui.component.user.InterestSelectViewModel";
    }
}
