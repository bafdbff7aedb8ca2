/*
 * Component contract that HiltMultiSelectActivityBase casts to when it injects
 * MultiSelectOptionActivity fields.
 */
package com.quatavex.hookupapp.fling.ui.component.profile;

public interface MultiSelectOptionActivityInjector {
  void inject(MultiSelectOptionActivity activity);
}
