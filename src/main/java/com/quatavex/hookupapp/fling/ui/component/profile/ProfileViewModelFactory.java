/*
 * Static provider that builds a new ProfileViewModel around the given user remote data source on
 * every call.
 */
package com.quatavex.hookupapp.fling.ui.component.profile;

import app.event.UserRemoteDataSource;

public final class ProfileViewModelFactory {
  public static ProfileViewModel provideProfileViewModel(UserRemoteDataSource userDataSource) {
    return new ProfileViewModel(userDataSource);
  }
}
