/*
 * Returns the MainViewModel key through Dagger's null check, which a non-null literal passes.
 */
package com.quatavex.hookupapp.fling.ui.component.main;


public final class MainViewModelKeyResolver
{
    public static String resolveKey()
    {
        return dagger.internal.Preconditions.checkNotNullFromProvides(MainViewModelKey.getViewModelName());
    }
}
