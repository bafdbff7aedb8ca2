package com.quatavex.hookupapp.fling.ui.component.register;

/**
 * OptionEditHiltFragment casts its component to this type, so the component must implement it.
 */
public interface OptionEditFragmentEntryPoint {
    void injectOptionEditFragment(InterestFragment fragment);
}
