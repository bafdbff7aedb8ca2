package com.quatavex.hookupapp.fling.ui.component.report;

import c9.d_2;
import i9.a_2;

public final class ReportViewModelKey implements a_2 {
    /**
     * Derived solely from the class name string in ReportViewModelName.
     */
    public static String getKey() {
        return d_2.d(ReportViewModelName.getClassName());
    }
}
