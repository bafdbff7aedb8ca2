/*
 * Declares one method that injects the members of a SearchResultFragment.
 */
package com.quatavex.hookupapp.fling.ui.component.main;

public interface SearchResultFragmentInjector
{
    void injectSearchResultFragment(SearchResultFragment fragment);
}
