/*
 * Returns SearchViewModel's fully qualified class name as a fixed string.
 */
package com.quatavex.hookupapp.fling.ui.component.main;

public final class SearchViewModelKey
{
    public static String getViewModelName()
    {
        return "com.quatavex.hookupapp.fling.ui.component.main.SearchViewModel";
    }
}
