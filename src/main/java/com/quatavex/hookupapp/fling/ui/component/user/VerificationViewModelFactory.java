/*
 * Builds a VerificationViewModel by passing the given UserRemoteDataSource straight to its
 * constructor.
 */
package com.quatavex.hookupapp.fling.ui.component.user;

import app.event.UserRemoteDataSource;

public final class VerificationViewModelFactory {
    public static VerificationViewModel createVerificationViewModel(UserRemoteDataSource remoteRepository) {
        return new VerificationViewModel(remoteRepository);
    }
}
