package com.quatavex.hookupapp.fling.ui.component.main;

import keys.KeyStrings;

import providers.Provider;

public final class HomeViewModelKeyProvider implements Provider {

  /**
   * Callers get the KeyStrings.toKey result, not the raw class name.
   */
  public static String provideKey() {
    return KeyStrings.toKey(HomeViewModelKey.getKey());
  }
}
