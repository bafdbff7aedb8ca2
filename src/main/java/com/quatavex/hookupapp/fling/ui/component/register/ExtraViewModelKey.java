/*
 * Returns the extra view model's class-name string as a key, failing if it is null.
 */
package com.quatavex.hookupapp.fling.ui.component.register;

public final class ExtraViewModelKey {
  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ExtraViewModelName.get());
  }
}
