/*
 * Builds a new ExtraViewModel from the given user remote data source on each call, with no
 * caching.
 */
package com.quatavex.hookupapp.fling.ui.component.register;

import app.event.UserRemoteDataSource;

public final class ExtraViewModelFactory {
  public static ExtraViewModel newInstance(UserRemoteDataSource userDataSource) {
    return new ExtraViewModel(userDataSource);
  }
}
