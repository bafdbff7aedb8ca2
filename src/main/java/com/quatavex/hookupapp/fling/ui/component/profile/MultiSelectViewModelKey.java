package com.quatavex.hookupapp.fling.ui.component.profile;

public final class MultiSelectViewModelKey implements i9.a_2 {
  /**
   * Derived from the name string, so renaming one changes the key.
   */
  public static String key() {
    return c9.d_2.d(MultiSelectViewModelName.get());
  }
}
