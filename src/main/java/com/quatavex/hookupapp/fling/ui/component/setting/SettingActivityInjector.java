/*
 * BaseSettingActivity.inject() casts its component to this type and calls it once.
 */
package com.quatavex.hookupapp.fling.ui.component.setting;

public interface SettingActivityInjector {
    void injectSettingActivity(SettingActivity activity);
}
