package com.quatavex.hookupapp.fling.ui.component.main;

/** Injects a {@link UserInfoFragment}. */

public interface UserInfoFragmentInjector {
  /**
   * UserInfoFragmentBase casts its generated component to this type before injecting.
   */
  void inject(UserInfoFragment fragment);
}
