/*
 * Returns the fully qualified name of SplashViewModel as a constant string.
 */
package com.quatavex.hookupapp.fling.ui.component.splash;

public final class SplashViewModelName {
    public static String getClassName() {
        return "com.quatavex.hookupapp.fling.ui.component.splash.SplashViewModel";
    }
}
