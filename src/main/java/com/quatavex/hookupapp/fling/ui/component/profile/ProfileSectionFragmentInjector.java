package com.quatavex.hookupapp.fling.ui.component.profile;

/**
 * HiltProfileSectionFragmentBase casts its component to this interface before injecting.
 */
public interface ProfileSectionFragmentInjector {
  void inject(BirthdayFragment fragment);
}
