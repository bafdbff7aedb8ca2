/*
 * Builds a FeedbackViewModel by passing the given UserRemoteDataSource straight to its
 * constructor.
 */
package com.quatavex.hookupapp.fling.ui.component.setting;

import app.event.UserRemoteDataSource;

public final class FeedbackViewModelFactory {
    public static FeedbackViewModel createFeedbackViewModel(UserRemoteDataSource remoteRepository) {
        return new FeedbackViewModel(remoteRepository);
    }
}
