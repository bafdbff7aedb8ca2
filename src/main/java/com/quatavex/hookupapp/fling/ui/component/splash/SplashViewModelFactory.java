/*
 * Builds a SplashViewModel by passing the given UserRemoteDataSource straight to its constructor.
 */
package com.quatavex.hookupapp.fling.ui.component.splash;

import app.event.UserRemoteDataSource;

public final class SplashViewModelFactory {
    public static SplashViewModel createSplashViewModel(UserRemoteDataSource remoteRepository) {
        return new SplashViewModel(remoteRepository);
    }
}
