/*
 * Builds a MatchViewModel by passing the given UserRemoteDataSource straight to its constructor.
 */
package com.quatavex.hookupapp.fling.ui.component.main;

import app.event.UserRemoteDataSource;


public final class MatchViewModelFactory {

  public static MatchViewModel newInstance(UserRemoteDataSource useCase) {
    return new MatchViewModel(useCase);
  }
}
