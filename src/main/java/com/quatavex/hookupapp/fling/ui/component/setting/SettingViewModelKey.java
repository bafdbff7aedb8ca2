/*
 * Returns SettingViewModelName's class name after Dagger's not-null check.
 */
package com.quatavex.hookupapp.fling.ui.component.setting;


public final class SettingViewModelKey {
    public static String getKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SettingViewModelName.getClassName());
    }
}
