/*
 * Returns the fully qualified name of SettingViewModel as a constant string.
 */
package com.quatavex.hookupapp.fling.ui.component.setting;

public final class SettingViewModelName {
    public static String getClassName() {
        return "com.quatavex.hookupapp.fling.ui.component.setting.SettingViewModel";
    }
}
