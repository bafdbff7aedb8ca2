package com.quatavex.hookupapp.fling.ui.component.profile;

import app.event.UserRemoteDataSource;
import provider.ProviderFactory;

public final class ProfileViewModelFactory implements ProviderFactory {
  /**
   * Each call builds a new instance and passes userDataSource straight through.
   */
  public static ProfileViewModel provideProfileViewModel(UserRemoteDataSource userDataSource) {
    return new ProfileViewModel(userDataSource);
  }
}
