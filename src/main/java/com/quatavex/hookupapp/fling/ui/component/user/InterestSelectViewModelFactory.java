package com.quatavex.hookupapp.fling.ui.component.user;

import i9.a_2;

public final class InterestSelectViewModelFactory implements a_2 {
    /**
     * Unlike the other factories this takes no dependencies; each call builds a new instance.
     */
    public static InterestSelectViewModel createInterestSelectViewModel() {
        return new InterestSelectViewModel();
    }
}
