/*
 * Returns the fully qualified name of FeedbackViewModel as a constant string.
 */
package com.quatavex.hookupapp.fling.ui.component.setting;

public final class FeedbackViewModelName {
    public static String getClassName() {
        return "com.quatavex.hookupapp.fling.ui.component.setting.FeedbackViewModel";
    }
}
