package com.quatavex.hookupapp.fling.ui.component.register;

import app.event.UserRemoteDataSource;

public final class ExtraViewModelProvider implements i9.a_2 {
  /**
   * Builds a new ExtraViewModel on every call; nothing is cached here.
   */
  public static ExtraViewModel newInstance(UserRemoteDataSource userDataSource) {
    return new ExtraViewModel(userDataSource);
  }
}
