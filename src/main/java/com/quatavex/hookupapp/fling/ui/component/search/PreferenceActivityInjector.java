package com.quatavex.hookupapp.fling.ui.component.search;

/**
 * PreferenceActivityBase casts its component to this type to inject PreferenceActivity.
 */
public interface PreferenceActivityInjector {
    void injectPreferenceActivity(PreferenceActivity activity);
}
