/*
 * Builds a new OptionEditViewModel from the given user remote data source on each call, with no
 * caching.
 */
package com.quatavex.hookupapp.fling.ui.component.profile;

import app.event.UserRemoteDataSource;

public final class OptionEditViewModelFactory {
  public static OptionEditViewModel newInstance(UserRemoteDataSource userDataSource) {
    return new OptionEditViewModel(userDataSource);
  }
}
