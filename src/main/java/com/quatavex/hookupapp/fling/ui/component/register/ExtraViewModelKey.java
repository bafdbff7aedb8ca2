package com.quatavex.hookupapp.fling.ui.component.register;

public final class ExtraViewModelKey implements i9.a_2 {
  /**
   * Derived from the name string, so renaming one changes the key.
   */
  public static String key() {
    return c9.d_2.d(ExtraViewModelName.get());
  }
}
