package com.quatavex.hookupapp.fling.ui.component.main;

import providers.Provider;

public final class SearchSortViewModelFactory implements Provider {

  /**
   * Takes no dependencies; each call returns a separate view model.
   */
  public static SearchSortViewModel newInstance() {
    return new SearchSortViewModel();
  }
}
