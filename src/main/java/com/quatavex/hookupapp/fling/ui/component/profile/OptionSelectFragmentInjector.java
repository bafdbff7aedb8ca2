/*
 * Component contract that HiltOptionSelectFragmentBase casts to when it injects an
 * OptionSelectFragment.
 */
package com.quatavex.hookupapp.fling.ui.component.profile;

public interface OptionSelectFragmentInjector {
  void inject(OptionSelectFragment fragment);
}
