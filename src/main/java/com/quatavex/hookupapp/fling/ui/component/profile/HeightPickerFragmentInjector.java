/*
 * Component contract that HiltHeightPickerFragmentBase casts to when it injects a
 * HeightPickerFragment.
 */
package com.quatavex.hookupapp.fling.ui.component.profile;

public interface HeightPickerFragmentInjector {
  void inject(HeightPickerFragment fragment);
}
