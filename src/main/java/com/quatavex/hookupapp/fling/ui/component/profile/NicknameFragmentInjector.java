/*
 * Component contract that HiltNicknameFragmentBase casts to when it injects a NicknameFragment.
 */
package com.quatavex.hookupapp.fling.ui.component.profile;

public interface NicknameFragmentInjector {
  void inject(NicknameFragment fragment);
}
