package com.quatavex.hookupapp.fling.ui.component.register;

/**
 * RegisterPhotoHiltFragment casts its component to this type, so the component must implement it.
 */
public interface RegisterPhotoFragmentInjector {
    void inject(RegisterPhotoFragment fragment);
}
