/*
 * Returns the SearchViewModel key after Dagger's provided-value null check, which the literal
 * passes.
 */
package com.quatavex.hookupapp.fling.ui.component.main;


public final class SearchViewModelKeyResolver
{
    public static String resolveKey()
    {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SearchViewModelKey.getViewModelName());
    }
}
