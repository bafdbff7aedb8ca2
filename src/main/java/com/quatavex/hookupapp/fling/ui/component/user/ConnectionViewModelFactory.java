package com.quatavex.hookupapp.fling.ui.component.user;

import app.event.UserRemoteDataSource;
import i9.a_2;

public final class ConnectionViewModelFactory implements a_2 {
    /**
     * Each call builds a new ConnectionViewModel; nothing is cached here.
     */
    public static ConnectionViewModel createConnectionViewModel(UserRemoteDataSource remoteRepository) {
        return new ConnectionViewModel(remoteRepository);
    }
}
