package com.quatavex.hookupapp.fling.ui.component.profile;

/**
 * HiltSummaryFragmentBase casts its component to this interface before injecting.
 */
public interface SummaryFragmentInjector {
  void inject(SummaryFragment fragment);
}
