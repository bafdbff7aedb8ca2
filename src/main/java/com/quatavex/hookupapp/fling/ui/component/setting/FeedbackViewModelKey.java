/*
 * Returns FeedbackViewModelName's class name after passing it through Dagger's not-null check.
 */
package com.quatavex.hookupapp.fling.ui.component.setting;


public final class FeedbackViewModelKey {
    public static String getKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(FeedbackViewModelName.getClassName());
    }
}
