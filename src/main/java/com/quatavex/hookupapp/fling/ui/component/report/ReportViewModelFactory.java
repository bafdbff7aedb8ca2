/*
 * Builds a ReportViewModel by passing the given UserRemoteDataSource straight to its constructor.
 */
package com.quatavex.hookupapp.fling.ui.component.report;

import app.event.UserRemoteDataSource;

public final class ReportViewModelFactory {
    public static ReportViewModel createReportViewModel(UserRemoteDataSource remoteRepository) {
        return new ReportViewModel(remoteRepository);
    }
}
