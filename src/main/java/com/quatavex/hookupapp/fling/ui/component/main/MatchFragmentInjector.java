package com.quatavex.hookupapp.fling.ui.component.main;

/** Injects a {@link MatchFragment}. */

public interface MatchFragmentInjector {
  /**
   * Implementations fill in the members of the given MatchFragment.
   */
  void inject(MatchFragment fragment);
}
