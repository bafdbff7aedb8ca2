package com.quatavex.hookupapp.fling.ui.component.setting;

import app.event.UserRemoteDataSource;
import i9.a_2;

public final class SettingViewModelFactory implements a_2 {
    /**
     * Each call builds a new SettingViewModel; nothing is cached here.
     */
    public static SettingViewModel createSettingViewModel(UserRemoteDataSource remoteRepository) {
        return new SettingViewModel(remoteRepository);
    }
}
