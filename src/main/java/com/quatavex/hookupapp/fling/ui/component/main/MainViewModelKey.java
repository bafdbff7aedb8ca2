/*
 * Returns MainViewModel's fully qualified class name as a constant.
 */
package com.quatavex.hookupapp.fling.ui.component.main;

public final class MainViewModelKey
{
    public static String getViewModelName()
    {
        return "com.quatavex.hookupapp.fling.ui.component.main.MainViewModel";
    }
}
