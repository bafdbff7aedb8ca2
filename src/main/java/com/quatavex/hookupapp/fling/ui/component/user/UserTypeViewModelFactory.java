package com.quatavex.hookupapp.fling.ui.component.user;

import app.event.UserRemoteDataSource;
import i9.a_2;

public final class UserTypeViewModelFactory implements a_2 {
    /**
     * Each call builds a new UserTypeViewModel; nothing is cached here.
     */
    public static UserTypeViewModel createUserTypeViewModel(UserRemoteDataSource remoteRepository) {
        return new UserTypeViewModel(remoteRepository);
    }
}
