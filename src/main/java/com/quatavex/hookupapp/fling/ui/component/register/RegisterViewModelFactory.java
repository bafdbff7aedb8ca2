/*
 * Builds a new RegisterViewModel from the given user remote data source on each call, with no
 * caching.
 */
package com.quatavex.hookupapp.fling.ui.component.register;

import app.event.UserRemoteDataSource;

public final class RegisterViewModelFactory {
  public static RegisterViewModel newInstance(UserRemoteDataSource userDataSource) {
    return new RegisterViewModel(userDataSource);
  }
}
