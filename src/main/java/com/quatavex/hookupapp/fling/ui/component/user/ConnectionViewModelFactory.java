/*
 * Builds a ConnectionViewModel by passing the given UserRemoteDataSource straight to its
 * constructor.
 */
package com.quatavex.hookupapp.fling.ui.component.user;

import app.event.UserRemoteDataSource;

public final class ConnectionViewModelFactory {
    public static ConnectionViewModel createConnectionViewModel(UserRemoteDataSource remoteRepository) {
        return new ConnectionViewModel(remoteRepository);
    }
}
