package com.quatavex.hookupapp.fling.ui.component.register;

/**
 * MultiSelectHiltFragment casts its component to this type, so the component must implement it.
 */
public interface MultiSelectFragmentEntryPoint {
    void injectMultiSelectFragment(BirthdayFragment fragment);
}
