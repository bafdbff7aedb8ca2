/*
 * Returns SplashViewModelName's class name after passing it through Dagger's not-null check.
 */
package com.quatavex.hookupapp.fling.ui.component.splash;

import dagger.internal.Preconditions;

public final class SplashViewModelKey {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(SplashViewModelName.getClassName());
    }
}
