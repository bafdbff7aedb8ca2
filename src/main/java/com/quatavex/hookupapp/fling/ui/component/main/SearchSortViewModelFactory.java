/*
 * Builds a SearchSortViewModel through its no-argument constructor, so it needs no dependencies.
 */
package com.quatavex.hookupapp.fling.ui.component.main;


public final class SearchSortViewModelFactory {

  public static SearchSortViewModel newInstance() {
    return new SearchSortViewModel();
  }
}
