package com.quatavex.hookupapp.fling.ui.component.register;

/**
 * RegisterLocationHiltFragment casts its component to this type, so the component must implement it.
 */
public interface RegisterLocationFragmentInjector {
    void inject(RegisterLocationFragment fragment);
}
