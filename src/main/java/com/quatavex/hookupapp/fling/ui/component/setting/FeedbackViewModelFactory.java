package com.quatavex.hookupapp.fling.ui.component.setting;

import app.event.UserRemoteDataSource;
import i9.a_2;

public final class FeedbackViewModelFactory implements a_2 {
    /**
     * Each call builds a new FeedbackViewModel; nothing is cached here.
     */
    public static FeedbackViewModel createFeedbackViewModel(UserRemoteDataSource remoteRepository) {
        return new FeedbackViewModel(remoteRepository);
    }
}
