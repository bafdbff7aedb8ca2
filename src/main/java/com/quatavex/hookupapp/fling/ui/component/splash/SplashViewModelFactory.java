package com.quatavex.hookupapp.fling.ui.component.splash;

import app.event.UserRemoteDataSource;
import i9.a_2;

public final class SplashViewModelFactory implements a_2 {
    /**
     * Each call builds a new SplashViewModel; nothing is cached here.
     */
    public static SplashViewModel createSplashViewModel(UserRemoteDataSource remoteRepository) {
        return new SplashViewModel(remoteRepository);
    }
}
