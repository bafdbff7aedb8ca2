package com.quatavex.hookupapp.fling.ui.component.register;

/**
 * ExtraHiltFragment casts its component to this type, so the component must implement it.
 */
public interface ExtraEntryPoint {
    void injectExtraFragment(RegisterPhotoFragment fragment);
}
