package com.quatavex.hookupapp.fling.ui.component.main;

import dagger.internal.Preconditions;


public final class SearchPreferenceViewModelKeyProvider {

  /**
   * Callers get the checkNotNullFromProvides result, not the raw class name.
   */
  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(SearchPreferenceViewModelKey.getKey());
  }
}
