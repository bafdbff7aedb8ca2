package com.quatavex.hookupapp.fling.ui.component.setting;

import i9.a_2;

public final class FeedbackViewModelKey implements a_2 {
    /**
     * Derived solely from the class name string in FeedbackViewModelName.
     */
    public static String getKey() {
        return c9.d_2.d(FeedbackViewModelName.getClassName());
    }
}
