package com.quatavex.hookupapp.fling.ui.component.profile;

/**
 * HiltNotificationFragmentBase casts its component to this interface before injecting.
 */
public interface NotificationFragmentInjector {
  void inject(NotificationFragment fragment);
}
