/*
 * Component contract that HiltQuestionnaireActivityBase casts to when it injects a
 * QuestionnaireActivity.
 */
package com.quatavex.hookupapp.fling.ui.component.profile;

public interface QuestionnaireActivityInjector {
  void inject(QuestionnaireActivity activity);
}
