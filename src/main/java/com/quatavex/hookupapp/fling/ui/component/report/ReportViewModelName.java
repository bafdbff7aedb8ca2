/*
 * Returns the fully qualified name of ReportViewModel as a constant string.
 */
package com.quatavex.hookupapp.fling.ui.component.report;

public final class ReportViewModelName {
    public static String getClassName() {
        return "com.quatavex.hookupapp.fling.ui.component.report.ReportViewModel";
    }
}
