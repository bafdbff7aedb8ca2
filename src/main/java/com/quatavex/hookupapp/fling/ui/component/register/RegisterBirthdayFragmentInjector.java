package com.quatavex.hookupapp.fling.ui.component.register;

/**
 * RegisterBirthdayHiltFragment casts its component to this type, so the component must implement it.
 */
public interface RegisterBirthdayFragmentInjector {
    void inject(RegisterBirthdayFragment fragment);
}
