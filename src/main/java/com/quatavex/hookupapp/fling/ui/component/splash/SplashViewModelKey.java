package com.quatavex.hookupapp.fling.ui.component.splash;

import c9.d_2;
import i9.a_2;

public final class SplashViewModelKey implements a_2 {
    /**
     * Derived solely from the class name string in SplashViewModelName.
     */
    public static String getKey() {
        return d_2.d(SplashViewModelName.getClassName());
    }
}
