/*
 * Builds a UserTypeViewModel by passing the given UserRemoteDataSource straight to its
 * constructor.
 */
package com.quatavex.hookupapp.fling.ui.component.user;

import app.event.UserRemoteDataSource;

public final class UserTypeViewModelFactory {
    public static UserTypeViewModel createUserTypeViewModel(UserRemoteDataSource remoteRepository) {
        return new UserTypeViewModel(remoteRepository);
    }
}
