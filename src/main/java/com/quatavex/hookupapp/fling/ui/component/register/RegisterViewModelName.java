/*
 * Supplies the fully qualified class-name string that the matching key class returns.
 */
package com.quatavex.hookupapp.fling.ui.component.register;

public final class RegisterViewModelName {
  public static String get() {
    return "com.quatavex.hookupapp.fling.ui.component.register.RegisterViewModel";
  }
}
