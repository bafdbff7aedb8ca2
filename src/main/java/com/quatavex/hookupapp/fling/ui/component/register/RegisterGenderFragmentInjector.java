package com.quatavex.hookupapp.fling.ui.component.register;

/**
 * RegisterGenderHiltFragment casts its component to this type, so the component must implement it.
 */
public interface RegisterGenderFragmentInjector {
    void inject(RegisterGenderFragment fragment);
}
