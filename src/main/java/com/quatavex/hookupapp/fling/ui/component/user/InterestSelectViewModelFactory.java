/*
 * Builds an InterestSelectViewModel with its no-argument constructor, so no dependencies are
 * passed.
 */
package com.quatavex.hookupapp.fling.ui.component.user;


public final class InterestSelectViewModelFactory {
    public static InterestSelectViewModel createInterestSelectViewModel() {
        return new InterestSelectViewModel();
    }
}
