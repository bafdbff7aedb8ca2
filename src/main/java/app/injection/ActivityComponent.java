/*
 * Gathers Hilt's activity entry points and the activity injector interfaces into one abstract
 * type, so one component object can be cast to whichever injector an activity needs. Calls come in
 * through the interface methods. The runtime's getHiltInternalFactoryFactory and four inject
 * overloads are final here and forward to abstract methods, which a concrete subclass must
 * implement. Interface methods not declared here are also left to that subclass.
 */
package app.injection;

import com.quatavex.hookupapp.fling.ui.component.bill.SubscribeActivityInjector;
import com.quatavex.hookupapp.fling.ui.component.chat.ConversationActivityInjector;
import com.quatavex.hookupapp.fling.ui.component.details.UserDetailActivityInjector;
import com.quatavex.hookupapp.fling.ui.component.login.LoginActivityInjector;
import com.quatavex.hookupapp.fling.ui.component.main.MainActivityInjector;
import com.quatavex.hookupapp.fling.ui.component.profile.BaseInfoEditActivity;
import com.quatavex.hookupapp.fling.ui.component.profile.BaseInfoEditActivityInjector;
import com.quatavex.hookupapp.fling.ui.component.profile.MultiSelectOptionActivity;
import com.quatavex.hookupapp.fling.ui.component.profile.MultiSelectOptionActivityInjector;
import com.quatavex.hookupapp.fling.ui.component.profile.QuestionnaireActivity;
import com.quatavex.hookupapp.fling.ui.component.profile.QuestionnaireActivityInjector;
import com.quatavex.hookupapp.fling.ui.component.profile.SingleOptionActivity;
import com.quatavex.hookupapp.fling.ui.component.profile.SingleOptionActivityInjector;
import com.quatavex.hookupapp.fling.ui.component.register.RegisterActivityInjector;
import com.quatavex.hookupapp.fling.ui.component.report.ReportActivityInjector;
import com.quatavex.hookupapp.fling.ui.component.search.PreferenceActivityInjector;
import com.quatavex.hookupapp.fling.ui.component.setting.FeedbackActivityInjector;
import com.quatavex.hookupapp.fling.ui.component.setting.SettingActivityInjector;
import com.quatavex.hookupapp.fling.ui.component.splash.LaunchActivityInjector;
import com.quatavex.hookupapp.fling.ui.component.user.EditPhotoActivityInjector;
import com.quatavex.hookupapp.fling.ui.component.user.EditUserInfoActivityInjector;
import com.quatavex.hookupapp.fling.ui.component.user.UserActivityInjector;
import com.quatavex.hookupapp.fling.ui.component.user.VerificationActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one activity. Each activity base casts it to its injector; the Hilt runtime
 * asks it for the fragment component builder and the ViewModel factory. Where a base calls its
 * injector under another name than the component's method, a bridge below joins the two.
 */
public abstract class ActivityComponent implements GeneratedComponent,
    dagger.hilt.android.components.ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    SubscribeActivityInjector, SettingActivityInjector, MultiSelectOptionActivityInjector,
    SingleOptionActivityInjector, ConversationActivityInjector, VerificationActivityInjector,
    ReportActivityInjector, EditPhotoActivityInjector, UserDetailActivityInjector,
    QuestionnaireActivityInjector, UserActivityInjector, PreferenceActivityInjector,
    FeedbackActivityInjector, EditUserInfoActivityInjector, RegisterActivityInjector,
    LaunchActivityInjector, MainActivityInjector, BaseInfoEditActivityInjector,
    LoginActivityInjector {

  /**
   * The runtime reaches this through getHiltInternalFactoryFactory below.
   */
  public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltViewModelFactory();

  /**
   * Because this is final, the runtime gets whatever getHiltViewModelFactory returns, and no
   * subclass can swap it.
   */
  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return getHiltViewModelFactory();
  }

  /**
   * Abstract target of the BaseInfoEditActivity bridge; the subclass does the injection itself.
   */
  public abstract void injectBaseInfoEditActivity(BaseInfoEditActivity baseInfoEditActivity);

  /**
   * The overload is picked by the argument's static type, so a caller holding a
   * BaseInfoEditActivity reaches this one and not the other three inject bridges.
   */
  @Override
  public final void inject(BaseInfoEditActivity activity) {
    injectBaseInfoEditActivity(activity);
  }

  /**
   * The bridge below calls this signature, so renaming it or changing its parameter breaks that
   * bridge.
   */
  public abstract void injectMultiSelectOptionActivity(
      MultiSelectOptionActivity multiSelectOptionActivity);

  /**
   * Final, so a subclass cannot route MultiSelectOptionActivity injection away from
   * injectMultiSelectOptionActivity.
   */
  @Override
  public final void inject(MultiSelectOptionActivity activity) {
    injectMultiSelectOptionActivity(activity);
  }

  /**
   * Abstract target for QuestionnaireActivity, reached from the inject bridge that follows.
   */
  public abstract void injectQuestionnaireActivity(QuestionnaireActivity questionnaireActivity);

  /**
   * The activity argument is passed on as received, with no null check here.
   */
  @Override
  public final void inject(QuestionnaireActivity activity) {
    injectQuestionnaireActivity(activity);
  }

  /**
   * Abstract target of the SingleOptionActivity bridge, the last of the four in this component.
   */
  public abstract void injectSingleOptionActivity(SingleOptionActivity singleOptionActivity);

  /**
   * Forwards in the same way as the three bridges above, for SingleOptionActivity.
   */
  @Override
  public final void inject(SingleOptionActivity activity) {
    injectSingleOptionActivity(activity);
  }
}
