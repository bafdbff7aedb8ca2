package com.quatavex.hookupapp.fling.ui.component.profile;

import provider.ProviderFactory;

public final class MultiSelectViewModelFactory implements ProviderFactory {
  /**
   * This has no dependencies, and each call returns a new MultiSelectViewModel.
   */
  public static MultiSelectViewModel provideMultiSelectViewModel() {
    return new MultiSelectViewModel();
  }
}
