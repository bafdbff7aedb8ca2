package com.quatavex.hookupapp.fling.ui.component.user;

import c9.d_2;
import i9.a_2;

public final class UserTypeViewModelKey implements a_2 {
    /**
     * Derived solely from the class name string in UserTypeViewModelName.
     */
    public static String getKey() {
        return d_2.d(UserTypeViewModelName.getClassName());
    }
}
