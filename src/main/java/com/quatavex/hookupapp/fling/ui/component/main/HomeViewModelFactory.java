package com.quatavex.hookupapp.fling.ui.component.main;

import app.event.UserRemoteDataSource;

import providers.Provider;

/**
 * Holds no state; each newInstance call builds a separate view model.
 */
public final class HomeViewModelFactory implements Provider {

  public static HomeViewModel newInstance(UserRemoteDataSource useCase) {
    return new HomeViewModel(useCase);
  }
}
