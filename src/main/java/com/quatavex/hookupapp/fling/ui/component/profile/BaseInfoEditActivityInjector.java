package com.quatavex.hookupapp.fling.ui.component.profile;

/**
 * HiltBaseInfoEditActivityBase casts its component to this interface, so the component must implement it.
 */
public interface BaseInfoEditActivityInjector {
  void inject(BaseInfoEditActivity activity);
}
