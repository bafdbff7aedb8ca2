package com.quatavex.hookupapp.fling.ui.component.main;

import util.ImUserInfoProvider;

public final class MatchFragmentFieldInjector {
  /**
   * Stores the provider in instance.userInfoProvider; a later call replaces it.
   */
  public static void injectUserInfoProvider(MatchFragment instance, ImUserInfoProvider userInfoProvider) {
    instance.userInfoProvider = userInfoProvider;
  }
}
