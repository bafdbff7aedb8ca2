/*
 * Returns ReportViewModelName's class name after passing it through Dagger's not-null check.
 */
package com.quatavex.hookupapp.fling.ui.component.report;

import dagger.internal.Preconditions;

public final class ReportViewModelKey {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(ReportViewModelName.getClassName());
    }
}
