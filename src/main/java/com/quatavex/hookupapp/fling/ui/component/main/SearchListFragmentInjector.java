package com.quatavex.hookupapp.fling.ui.component.main;

/** Injects a {@link SearchListFragment}. */

public interface SearchListFragmentInjector {
  /**
   * SearchListFragmentBase casts its generated component to this type before injecting.
   */
  void inject(SearchListFragment fragment);
}
