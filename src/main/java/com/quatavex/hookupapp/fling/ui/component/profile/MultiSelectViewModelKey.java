/*
 * Returns the multi-select view model's class-name string as a key, failing if it is null.
 */
package com.quatavex.hookupapp.fling.ui.component.profile;

public final class MultiSelectViewModelKey {
  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(MultiSelectViewModelName.get());
  }
}
