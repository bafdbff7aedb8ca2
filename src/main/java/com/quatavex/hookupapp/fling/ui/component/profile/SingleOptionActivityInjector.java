/*
 * Component contract that HiltSingleOptionActivityBase casts to when it injects a
 * SingleOptionActivity.
 */
package com.quatavex.hookupapp.fling.ui.component.profile;

public interface SingleOptionActivityInjector {
  void inject(SingleOptionActivity activity);
}
