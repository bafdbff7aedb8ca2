/*
 * Component contract that HiltProfileSectionFragmentBase casts to when it injects a
 * QuestionnaireBirthdayFragment.
 */
package com.quatavex.hookupapp.fling.ui.component.profile;

public interface QuestionnaireBirthdayFragmentInjector {
  void inject(QuestionnaireBirthdayFragment fragment);
}
