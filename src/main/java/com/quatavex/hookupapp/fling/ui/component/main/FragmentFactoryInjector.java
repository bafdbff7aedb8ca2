package com.quatavex.hookupapp.fling.ui.component.main;

import util.ImUserInfoProvider;

public final class FragmentFactoryInjector {
  /**
   * Stores the provider in instance.immanager; a later call replaces it.
   */
  public static void injectViewModelFactory(MatchFragment instance, ImUserInfoProvider viewModelFactory) {
    instance.immanager = viewModelFactory;
  }
}
