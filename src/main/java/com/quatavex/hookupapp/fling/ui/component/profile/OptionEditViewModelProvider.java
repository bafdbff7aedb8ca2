package com.quatavex.hookupapp.fling.ui.component.profile;

import app.event.UserRemoteDataSource;

public final class OptionEditViewModelProvider implements i9.a_2 {
  /**
   * Builds a new OptionEditViewModel on every call; nothing is cached here.
   */
  public static OptionEditViewModel newInstance(UserRemoteDataSource userDataSource) {
    return new OptionEditViewModel(userDataSource);
  }
}
