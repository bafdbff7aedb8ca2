package com.quatavex.hookupapp.fling.ui.component.user;

import app.event.UserRemoteDataSource;
import i9.a_2;

public final class VerificationViewModelFactory implements a_2 {
    /**
     * Each call builds a new VerificationViewModel; nothing is cached here.
     */
    public static VerificationViewModel createVerificationViewModel(UserRemoteDataSource remoteRepository) {
        return new VerificationViewModel(remoteRepository);
    }
}
