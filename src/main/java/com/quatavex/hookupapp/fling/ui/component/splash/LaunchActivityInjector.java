package com.quatavex.hookupapp.fling.ui.component.splash;

/**
 * LaunchActivityBase casts its component to this type to inject LaunchActivity.
 */
public interface LaunchActivityInjector {
    void injectLaunchActivity(LaunchActivity activity);
}
