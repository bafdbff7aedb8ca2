package com.quatavex.hookupapp.fling.ui.component.report;

/**
 * ReportActivityBase casts its component to this type to inject ReportActivity.
 */
public interface ReportActivityInjector {
    void injectReportActivity(ReportActivity activity);
}
