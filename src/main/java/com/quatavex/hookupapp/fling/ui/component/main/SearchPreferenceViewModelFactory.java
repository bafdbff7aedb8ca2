/*
 * Builds a SearchPreferenceViewModel by passing the given UserRemoteDataSource straight to its
 * constructor, with nothing else set up.
 */
package com.quatavex.hookupapp.fling.ui.component.main;

import app.event.UserRemoteDataSource;


public final class SearchPreferenceViewModelFactory {

  public static SearchPreferenceViewModel newInstance(UserRemoteDataSource useCase) {
    return new SearchPreferenceViewModel(useCase);
  }
}
