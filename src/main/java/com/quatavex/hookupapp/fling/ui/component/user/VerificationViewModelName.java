/*
 * Returns the fully qualified name of VerificationViewModel as a constant string.
 */
package com.quatavex.hookupapp.fling.ui.component.user;

public final class VerificationViewModelName {
    public static String getClassName() {
        return "com.quatavex.hookupapp.fling.ui.component.user.VerificationViewModel";
    }
}
