/*
 * Static provider that builds a new MultiSelectViewModel with no arguments on every call.
 */
package com.quatavex.hookupapp.fling.ui.component.profile;


public final class MultiSelectViewModelFactory {
  public static MultiSelectViewModel provideMultiSelectViewModel() {
    return new MultiSelectViewModel();
  }
}
