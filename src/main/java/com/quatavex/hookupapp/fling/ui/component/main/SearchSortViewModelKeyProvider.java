package com.quatavex.hookupapp.fling.ui.component.main;

import dagger.internal.Preconditions;


public final class SearchSortViewModelKeyProvider {

  /**
   * Callers get the checkNotNullFromProvides result, not the raw class name.
   */
  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(SearchSortViewModelKey.getKey());
  }
}
