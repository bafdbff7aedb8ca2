package com.quatavex.hookupapp.fling.ui.component.register;

/**
 * RegisterDetailHiltFragment casts its component to this type, so the component must implement it.
 */
public interface RegisterDetailEntryPoint {
    void injectRegisterDetail(RegisterLocationFragment fragment);
}
