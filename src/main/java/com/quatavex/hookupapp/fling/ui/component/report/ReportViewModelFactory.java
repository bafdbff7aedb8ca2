package com.quatavex.hookupapp.fling.ui.component.report;

import app.event.UserRemoteDataSource;
import i9.a_2;

public final class ReportViewModelFactory implements a_2 {
    /**
     * Each call builds a new ReportViewModel; nothing is cached here.
     */
    public static ReportViewModel createReportViewModel(UserRemoteDataSource remoteRepository) {
        return new ReportViewModel(remoteRepository);
    }
}
