/*
 * Returns the option-edit view model's class-name string as a key, failing if it is null.
 */
package com.quatavex.hookupapp.fling.ui.component.profile;

public final class OptionEditViewModelKey {
  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(OptionEditViewModelName.get());
  }
}
