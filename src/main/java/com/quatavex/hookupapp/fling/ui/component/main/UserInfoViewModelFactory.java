/*
 * Builds a UserInfoViewModel by passing the given UserRemoteDataSource straight to its
 * constructor.
 */
package com.quatavex.hookupapp.fling.ui.component.main;

import app.event.UserRemoteDataSource;


public final class UserInfoViewModelFactory {

  public static UserInfoViewModel newInstance(UserRemoteDataSource useCase) {
    return new UserInfoViewModel(useCase);
  }
}
