/*
 * Builds a SettingViewModel by passing the given UserRemoteDataSource straight to its constructor.
 */
package com.quatavex.hookupapp.fling.ui.component.setting;

import app.event.UserRemoteDataSource;

public final class SettingViewModelFactory {
    public static SettingViewModel createSettingViewModel(UserRemoteDataSource remoteRepository) {
        return new SettingViewModel(remoteRepository);
    }
}
