/*
 * MainActivityBase casts its component to this type to inject MainActivity.
 */
package com.quatavex.hookupapp.fling.ui.component.main;

public interface MainActivityInjector
{
    void injectMainActivity(MainActivity activity);
}
