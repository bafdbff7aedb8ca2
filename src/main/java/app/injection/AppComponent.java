/*
 * Builds and wires the app's dependency graph on Hilt's component classes, starting from a Builder
 * that must receive an ApplicationContextModule. The root AppComponent keeps three lazily created,
 * cached objects: an ApiClient, a CoroutineContext and an ImUserInfoProvider. It assembles
 * per-call helpers such as ApiRepository and UserRemoteDataSource from them. Builders then create
 * a retained component, then activity, fragment and ViewModel components, and each child keeps
 * references to its parents so it can reach the cached objects. ViewModels are looked up by
 * class-name string in a map of providers, built through a factory, and then given two repository
 * members.
 */
package app.injection;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.api.ApiClient;
import app.api.ApiRepository;
import app.context.ContextHolder;
import app.event.UserRemoteDataSource;
import location.ViewModelMembersInjector;

import com.quatavex.hookupapp.fling.App;
import com.quatavex.hookupapp.fling.ui.component.bill.SubscribeActivity;
import com.quatavex.hookupapp.fling.ui.component.bill.SubscribeViewModel;
import com.quatavex.hookupapp.fling.ui.component.bill.SubscribeViewModelFactory;
import com.quatavex.hookupapp.fling.ui.component.bill.SubscribeViewModelKeyResolver;
import com.quatavex.hookupapp.fling.ui.component.chat.ConversationActivity;
import com.quatavex.hookupapp.fling.ui.component.chat.ConversationViewModel;
import com.quatavex.hookupapp.fling.ui.component.chat.ConversationViewModelFactory;
import com.quatavex.hookupapp.fling.ui.component.chat.ConversationViewModelKeyResolver;
import com.quatavex.hookupapp.fling.ui.component.details.UserDetailActivity;
import com.quatavex.hookupapp.fling.ui.component.details.UserDetailFieldInjector;
import com.quatavex.hookupapp.fling.ui.component.login.LoginActivity;
import com.quatavex.hookupapp.fling.ui.component.login.LoginViewModel;
import com.quatavex.hookupapp.fling.ui.component.login.LoginViewModelFactory;
import com.quatavex.hookupapp.fling.ui.component.login.LoginViewModelKeyResolver;
import com.quatavex.hookupapp.fling.ui.component.main.MatchedUsersFragment;
import com.quatavex.hookupapp.fling.ui.component.main.MatchedUsersFragmentFieldInjector;
import com.quatavex.hookupapp.fling.ui.component.main.MatchFragmentFieldInjector;
import com.quatavex.hookupapp.fling.ui.component.main.ProfileFragment;
import com.quatavex.hookupapp.fling.ui.component.main.HomeViewModel;
import com.quatavex.hookupapp.fling.ui.component.main.HomeViewModelFactory;
import com.quatavex.hookupapp.fling.ui.component.main.HomeViewModelKeyProvider;
import com.quatavex.hookupapp.fling.ui.component.main.MainActivity;
import com.quatavex.hookupapp.fling.ui.component.main.MainViewModel;
import com.quatavex.hookupapp.fling.ui.component.main.MainViewModelFactory;
import com.quatavex.hookupapp.fling.ui.component.main.MainViewModelKeyResolver;
import com.quatavex.hookupapp.fling.ui.component.main.MatchFragment;
import com.quatavex.hookupapp.fling.ui.component.main.MatchViewModel;
import com.quatavex.hookupapp.fling.ui.component.main.MatchViewModelFactory;
import com.quatavex.hookupapp.fling.ui.component.main.MatchViewModelKeyProvider;
import com.quatavex.hookupapp.fling.ui.component.main.UserInfoFragment;
import com.quatavex.hookupapp.fling.ui.component.main.SearchPreferenceViewModel;
import com.quatavex.hookupapp.fling.ui.component.main.SearchPreferenceViewModelFactory;
import com.quatavex.hookupapp.fling.ui.component.main.SearchPreferenceViewModelKeyProvider;
import com.quatavex.hookupapp.fling.ui.component.main.SearchResultFragment;
import com.quatavex.hookupapp.fling.ui.component.main.SearchSortViewModel;
import com.quatavex.hookupapp.fling.ui.component.main.SearchSortViewModelFactory;
import com.quatavex.hookupapp.fling.ui.component.main.SearchSortViewModelKeyProvider;
import com.quatavex.hookupapp.fling.ui.component.main.SearchViewModel;
import com.quatavex.hookupapp.fling.ui.component.main.SearchViewModelFactory;
import com.quatavex.hookupapp.fling.ui.component.main.SearchViewModelKeyResolver;
import com.quatavex.hookupapp.fling.ui.component.main.UserInfoViewModel;
import com.quatavex.hookupapp.fling.ui.component.main.UserInfoViewModelFactory;
import com.quatavex.hookupapp.fling.ui.component.main.UserInfoViewModelKeyProvider;
import com.quatavex.hookupapp.fling.ui.component.main.ConnectionTabsFragment;
import com.quatavex.hookupapp.fling.ui.component.main.ConnectionsFragment;
import com.quatavex.hookupapp.fling.ui.component.main.DiscoverTabsFragment;
import com.quatavex.hookupapp.fling.ui.component.profile.BaseInfoEditActivity;
import com.quatavex.hookupapp.fling.ui.component.profile.HeightPickerFragment;
import com.quatavex.hookupapp.fling.ui.component.profile.InterestsFragment;
import com.quatavex.hookupapp.fling.ui.component.profile.MultiSelectOptionActivity;
import com.quatavex.hookupapp.fling.ui.component.profile.MultiSelectViewModel;
import com.quatavex.hookupapp.fling.ui.component.profile.MultiSelectViewModelFactory;
import com.quatavex.hookupapp.fling.ui.component.profile.MultiSelectViewModelKey;
import com.quatavex.hookupapp.fling.ui.component.profile.NicknameFragment;
import com.quatavex.hookupapp.fling.ui.component.profile.OptionEditFragment;
import com.quatavex.hookupapp.fling.ui.component.profile.OptionEditViewModel;
import com.quatavex.hookupapp.fling.ui.component.profile.OptionEditViewModelKey;
import com.quatavex.hookupapp.fling.ui.component.profile.OptionEditViewModelFactory;
import com.quatavex.hookupapp.fling.ui.component.profile.OptionSelectFragment;
import com.quatavex.hookupapp.fling.ui.component.profile.ProfileViewModel;
import com.quatavex.hookupapp.fling.ui.component.profile.ProfileViewModelFactory;
import com.quatavex.hookupapp.fling.ui.component.profile.ProfileViewModelKey;
import com.quatavex.hookupapp.fling.ui.component.profile.QuestionnaireActivity;
import com.quatavex.hookupapp.fling.ui.component.profile.QuestionnaireBirthdayFragment;
import com.quatavex.hookupapp.fling.ui.component.profile.SingleOptionActivity;
import com.quatavex.hookupapp.fling.ui.component.profile.SummaryFragment;
import com.quatavex.hookupapp.fling.ui.component.register.RegisterBirthdayFragment;
import com.quatavex.hookupapp.fling.ui.component.register.ExtraViewModel;
import com.quatavex.hookupapp.fling.ui.component.register.ExtraViewModelKey;
import com.quatavex.hookupapp.fling.ui.component.register.ExtraViewModelFactory;
import com.quatavex.hookupapp.fling.ui.component.register.RegisterSeekFragment;
import com.quatavex.hookupapp.fling.ui.component.register.RegisterGenderFragment;
import com.quatavex.hookupapp.fling.ui.component.register.RegisterActivity;
import com.quatavex.hookupapp.fling.ui.component.register.RegisterAccountFragment;
import com.quatavex.hookupapp.fling.ui.component.register.RegisterLocationFragment;
import com.quatavex.hookupapp.fling.ui.component.register.RegisterPhotoFragment;
import com.quatavex.hookupapp.fling.ui.component.register.RegisterViewModel;
import com.quatavex.hookupapp.fling.ui.component.register.RegisterViewModelKey;
import com.quatavex.hookupapp.fling.ui.component.register.RegisterViewModelFactory;
import com.quatavex.hookupapp.fling.ui.component.report.ReportActivity;
import com.quatavex.hookupapp.fling.ui.component.report.ReportViewModel;
import com.quatavex.hookupapp.fling.ui.component.report.ReportViewModelFactory;
import com.quatavex.hookupapp.fling.ui.component.report.ReportViewModelKey;
import com.quatavex.hookupapp.fling.ui.component.search.PreferenceActivity;
import com.quatavex.hookupapp.fling.ui.component.setting.FeedbackActivity;
import com.quatavex.hookupapp.fling.ui.component.setting.FeedbackViewModel;
import com.quatavex.hookupapp.fling.ui.component.setting.FeedbackViewModelFactory;
import com.quatavex.hookupapp.fling.ui.component.setting.FeedbackViewModelKey;
import com.quatavex.hookupapp.fling.ui.component.setting.SettingActivity;
import com.quatavex.hookupapp.fling.ui.component.setting.SettingViewModel;
import com.quatavex.hookupapp.fling.ui.component.setting.SettingViewModelFactory;
import com.quatavex.hookupapp.fling.ui.component.setting.SettingViewModelKey;
import com.quatavex.hookupapp.fling.ui.component.splash.LaunchActivity;
import com.quatavex.hookupapp.fling.ui.component.splash.SplashViewModel;
import com.quatavex.hookupapp.fling.ui.component.splash.SplashViewModelFactory;
import com.quatavex.hookupapp.fling.ui.component.splash.SplashViewModelKey;
import com.quatavex.hookupapp.fling.ui.component.user.ConnectionViewModel;
import com.quatavex.hookupapp.fling.ui.component.user.ConnectionViewModelFactory;
import com.quatavex.hookupapp.fling.ui.component.user.ConnectionViewModelKey;
import com.quatavex.hookupapp.fling.ui.component.user.EditPhotoActivity;
import com.quatavex.hookupapp.fling.ui.component.user.EditUserInfoActivity;
import com.quatavex.hookupapp.fling.ui.component.user.InterestSelectViewModel;
import com.quatavex.hookupapp.fling.ui.component.user.InterestSelectViewModelFactory;
import com.quatavex.hookupapp.fling.ui.component.user.InterestSelectViewModelKey;
import com.quatavex.hookupapp.fling.ui.component.user.UserActivity;
import com.quatavex.hookupapp.fling.ui.component.user.UserTypeViewModel;
import com.quatavex.hookupapp.fling.ui.component.user.UserTypeViewModelFactory;
import com.quatavex.hookupapp.fling.ui.component.user.UserTypeViewModelKey;
import com.quatavex.hookupapp.fling.ui.component.user.VerificationActivity;
import com.quatavex.hookupapp.fling.ui.component.user.VerificationViewModel;
import com.quatavex.hookupapp.fling.ui.component.user.VerificationViewModelFactory;
import com.quatavex.hookupapp.fling.ui.component.user.VerificationViewModelKey;

import module.AppModule;
import module.AppModuleProviders;
import network.NetworkRepository;
import util.ImUserInfoProvider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

/**
 * Root of the graph. Every nested component reaches this instance's fields through the component
 * reference it stores, so these fields are the state shared by the whole graph. Instances come
 * only through builder(), because the constructor is private.
 */
public final class AppComponent extends SingletonComponent {
  /**
   * Used by the top-level SwitchingProvider's id 2 to obtain the CoroutineContext through
   * AppModuleProviders. Builder.build creates an AppModule when none is held, so this is never
   * null.
   */
  private final AppModule appModule;

  /**
   * Source of the Application and its Context. ActivityImpl reads the Application from it for the
   * ViewModel factory, and ViewModelImpl reads the Context for each ContextHolder. Builder.build
   * refuses to run without it.
   */
  private final ApplicationContextModule contextModule;

  /**
   * Instance field initializers run before the constructor body, so this reference is already set
   * when initialize passes it into each SwitchingProvider.
   */
  private final AppComponent selfComponent = this;

  /**
   * Holds the cached ApiClient that every ApiRepository built by this component wraps. It is null
   * until initialize assigns it.
   */
  private Provider<ApiClient> settingsProvider;

  /**
   * Holds the cached ImUserInfoProvider. The same instance is handed to UserDetailActivity,
   * MatchFragment and MatchedUsersFragment.
   */
  private Provider<ImUserInfoProvider> repositoryProvider;

  /**
   * Holds the cached CoroutineContext that is passed into every UserRemoteDataSource this
   * component builds.
   */
  private Provider<CoroutineContext> coroutineContextProvider;

  private AppComponent(AppModule appModule, ApplicationContextModule contextModule) {
    this.appModule = appModule;
    this.contextModule = contextModule;
    // The three provider fields stay null until this call. createApiRepository and
    // createUserRemoteDataSource dereference them, so initialize has to run before anything asks
    // for an object.
    initialize(appModule, contextModule);
  }

  /**
   * Returns a new, empty Builder on each call; nothing is shared between builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * App receives no members here, so the call leaves the instance unchanged.
   */
  @Override
  public void injectApplication(App app) {
  }

  /**
   * Creates a new ApiRepository on every call, but each one wraps the same ApiClient because
   * settingsProvider caches it. The first call anywhere triggers creation of that ApiClient
   * through the top-level SwitchingProvider's case 1.
   */
  private ApiRepository createApiRepository() {
    return new ApiRepository(settingsProvider.get());
  }

  /**
   * Builds a new UserRemoteDataSource per call from a new ApiRepository and the cached
   * CoroutineContext. ViewModelImpl calls this once for a factory argument and again for member
   * injection. A single ViewModel can therefore hold two distinct data sources that share one
   * ApiClient.
   */
  private UserRemoteDataSource createUserRemoteDataSource() {
    return new UserRemoteDataSource(createApiRepository(), coroutineContextProvider.get());
  }

  /**
   * Each call builds a new chain: ImUserInfoProvider over UserRemoteDataSource over ApiRepository.
   * It is only called from the top-level SwitchingProvider's case 0, whose DoubleCheck wrapper
   * keeps the first result, so one ImUserInfoProvider exists per component.
   */
  private ImUserInfoProvider createImUserInfoProvider() {
    return new ImUserInfoProvider(createUserRemoteDataSource());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final ApplicationContextModule contextModuleParam) {
    // DoubleCheck.provider wraps each raw SwitchingProvider. The object is created on the first
    // get(), the same instance is returned afterwards, and locking ensures two threads making the
    // first call still get one instance. The ids pick cases in the top-level SwitchingProvider: 1
    // is ApiClient, 2 is CoroutineContext and 0 is ImUserInfoProvider.
    this.settingsProvider = DoubleCheck.provider(new SwitchingProvider<ApiClient>(selfComponent, 1));
    this.coroutineContextProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineContext>(selfComponent, 2));
    // Assigned last, but the order doesn't matter here. Nothing is created during initialize, and
    // the providers this one depends on are read only when its get() runs, by which time all three
    // fields are set.
    this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider<ImUserInfoProvider>(selfComponent, 0));
  }

  /**
   * Returns the shared immutable empty set from Collections on every call, so callers cannot add
   * to it.
   */
  @Override
  public Set<Boolean> getDisabledFlags() {
    return Collections.<Boolean>emptySet();
  }

  /**
   * Each call returns a new builder bound to this component. Every ActivityRetainedImpl built from
   * it shares this component's cached ApiClient, CoroutineContext and ImUserInfoProvider.
   */
  @Override
  public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder(selfComponent);
  }

  /**
   * Takes no input, so build() can be called directly, and each call yields a new
   * ActivityRetainedImpl.
   */
  private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private final AppComponent component;

    private ActivityRetainedComponentBuilder(AppComponent component) {
      this.component = component;
    }

    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedImpl(component);
    }
  }

  /**
   * Holds the activity-retained scope: one cached ActivityRetainedLifecycle plus a link back to
   * the root. It passes both down to each activity component and, through the activity's factory,
   * to each ViewModel component.
   */
  private static final class ActivityRetainedImpl extends ActivityRetainedComponent {
    private final AppComponent component;

    /**
     * Set by its field initializer before the constructor body calls initialize, so the nested
     * SwitchingProvider receives a non-null reference.
     */
    private final ActivityRetainedImpl retainedImpl = this;

    /**
     * Wrapped in DoubleCheck, so the lifecycle object is created once and then reused for the life
     * of this ActivityRetainedImpl.
     */
    private Provider<ActivityRetainedLifecycle> managerProvider;

    private ActivityRetainedImpl(AppComponent component) {
      this.component = component;
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.managerProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(component, retainedImpl, 0));
    }

    /**
     * Returns the one cached lifecycle for this retained component; the first call creates it.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return managerProvider.get();
    }

    /**
     * Returns a new ActivityComponentBuilder per call, sharing this retained component. Every
     * activity built through these builders therefore sees the same lifecycle object.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder(component, retainedImpl);
    }

    /**
     * Resolves ids for the retained scope, handling only id 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponent component;

      private final ActivityRetainedImpl retainedImpl;

      private final int id;

      SwitchingProvider(AppComponent component, ActivityRetainedImpl retainedImpl, int id) {
        this.component = component;
        this.retainedImpl = retainedImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // Creates a new lifecycle object on each raw get(); the caching comes from the
          // DoubleCheck wrapper set up in initialize.
          return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          // Any id other than 0 throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * build() uses the activity stored by the last activity() call and creates a new ActivityImpl each
   * time.
   */
  private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    private final AppComponent component;

    private final ActivityRetainedImpl retainedImpl;

    /**
     * Null until activity() is called. A second activity() call replaces the stored value, and
     * build() checks that one is present.
     */
    private Activity activity;

    private ActivityComponentBuilder(AppComponent component, ActivityRetainedImpl retainedImpl) {
      this.component = component;
      this.retainedImpl = retainedImpl;
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null activity, so a bad
     * argument fails here rather than in build(). Returning this lets calls be chained.
     */
    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Throws IllegalStateException naming Activity when activity() was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityImpl(component, retainedImpl, activity);
    }
  }

  /**
   * Activity-scoped component. It keeps the root and retained references so that its fragment
   * builders and its ViewModel factory reach the same shared objects.
   */
  private static final class ActivityImpl extends ActivityComponent {
    private final AppComponent component;

    private final ActivityRetainedImpl retainedImpl;

    private final ActivityImpl activityImpl = this;

    private ActivityImpl(AppComponent component, ActivityRetainedImpl retainedImpl,
        Activity activityParam) {
      this.component = component;
      this.retainedImpl = retainedImpl;


    }

    /**
     * SubscribeActivity receives no members. This and the other empty activity inject methods
     * below leave their argument untouched.
     */
    @Override
    public void injectSubscribeActivity(SubscribeActivity subscribeActivity) {
    }

    @Override
    public void injectSettingActivity(SettingActivity settingActivity) {
    }

    @Override
    public void injectMultiSelectOptionActivity(
        MultiSelectOptionActivity multiSelectOptionActivity) {
    }

    @Override
    public void injectSingleOptionActivity(SingleOptionActivity singleOptionActivity) {
    }

    @Override
    public void injectConversationActivity(ConversationActivity conversationActivity) {
    }

    @Override
    public void injectVerificationActivity(VerificationActivity verificationActivity) {
    }

    @Override
    public void injectReportActivity(ReportActivity reportActivity) {
    }

    @Override
    public void injectEditPhotoActivity(EditPhotoActivity editPhotoActivity) {
    }

    @Override
    public void injectUserDetailActivity(UserDetailActivity userDetailActivity) {
      injectUserDetailRepository(userDetailActivity);
    }

    @Override
    public void injectQuestionnaireActivity(QuestionnaireActivity questionnaireActivity) {
    }

    @Override
    public void injectUserActivity(UserActivity userActivity) {
    }

    @Override
    public void injectPreferenceActivity(PreferenceActivity preferenceActivity) {
    }

    @Override
    public void injectFeedbackActivity(FeedbackActivity feedbackActivity) {
    }

    @Override
    public void injectEditUserInfoActivity(EditUserInfoActivity editUserInfoActivity) {
    }

    @Override
    public void injectRegisterActivity(RegisterActivity registerActivity) {
    }

    @Override
    public void injectLaunchActivity(LaunchActivity launchActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    /**
     * Returns a new builder per call. Every FragmentImpl built from it points at this ActivityImpl
     * and so uses its ViewModel factory.
     */
    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilder(component, retainedImpl, activityImpl);
    }

    @Override
    public void injectBaseInfoEditActivity(BaseInfoEditActivity baseInfoEditActivity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    /**
     * Builds a new InternalFactoryFactory on each call from three parts. These are the Application
     * read from the root's context module, the class-name set from getViewModelClassNames, and a
     * new ViewModelComponentBuilder. That builder receives the root and retained references but
     * not this ActivityImpl, so ViewModel components created through it are tied to the retained
     * scope.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltViewModelFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.contextModule), getViewModelClassNames(), new ViewModelComponentBuilder(component, retainedImpl));
    }

    /**
     * Rebuilt on every call. Its 23 entries come from one key class per ViewModel that
     * ViewModelImpl provides. Adding a ViewModel means adding its key here and its provider in
     * getViewModelProviders, keeping both counts equal.
     */
    public Set<String> getViewModelClassNames() {
      // The 23 passed to newSetBuilder is the expected number of entries, matching the 23 add
      // calls that follow.
      return SetBuilder.<String>newSetBuilder(23).add(ConnectionViewModelKey.getKey()).add(ConversationViewModelKeyResolver.resolveKey()).add(ExtraViewModelKey.getKey()).add(FeedbackViewModelKey.getKey()).add(HomeViewModelKeyProvider.provideKey()).add(InterestSelectViewModelKey.getKey()).add(LoginViewModelKeyResolver.resolveKey()).add(MainViewModelKeyResolver.resolveKey()).add(MatchViewModelKeyProvider.provideKey()).add(MultiSelectViewModelKey.getKey()).add(OptionEditViewModelKey.getKey()).add(ProfileViewModelKey.getProfileViewModelKey()).add(RegisterViewModelKey.getKey()).add(ReportViewModelKey.getKey()).add(SearchPreferenceViewModelKeyProvider.provideKey()).add(SearchSortViewModelKeyProvider.provideKey()).add(SearchViewModelKeyResolver.resolveKey()).add(SettingViewModelKey.getKey()).add(SplashViewModelKey.getKey()).add(SubscribeViewModelKeyResolver.resolveKey()).add(UserInfoViewModelKeyProvider.provideKey()).add(UserTypeViewModelKey.getKey()).add(VerificationViewModelKey.getKey()).build();
    }

    /**
     * UserDetailActivity is the only activity that receives a member here. It gets the object from
     * repositoryProvider, not a fresh createImUserInfoProvider() call.
     */
    private UserDetailActivity injectUserDetailRepository(UserDetailActivity instance) {
      // get() returns the cached ImUserInfoProvider, creating it first if no earlier injection has
      // done so. The field injector then stores it on the activity.
      UserDetailFieldInjector.injectUserInfoProvider(instance, component.repositoryProvider.get());
      return instance;
    }
  }

  /**
   * build() uses the fragment stored by the last fragment() call. Each FragmentImpl shares the activity
   * component that created this builder.
   */
  private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    private final AppComponent component;

    private final ActivityRetainedImpl retainedImpl;

    private final ActivityImpl activityImpl;

    /**
     * Null until fragment() is called; a later fragment() call replaces the stored fragment.
     */
    private Fragment fragment;

    private FragmentComponentBuilder(AppComponent component, ActivityRetainedImpl retainedImpl,
        ActivityImpl activityImpl) {
      this.component = component;
      this.retainedImpl = retainedImpl;
      this.activityImpl = activityImpl;
    }

    /**
     * Rejects null with NullPointerException and returns this so calls can be chained.
     */
    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      // Throws IllegalStateException naming Fragment when fragment() was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentImpl(component, retainedImpl, activityImpl, fragment);
    }
  }

  /**
   * Fragment-scoped component. It stores the root, retained and activity references and creates
   * nothing of its own.
   */
  private static final class FragmentImpl extends FragmentComponent {
    private final AppComponent component;

    private final ActivityRetainedImpl retainedImpl;

    private final ActivityImpl activityImpl;

    private final FragmentImpl fragmentImpl = this;

    private FragmentImpl(AppComponent component, ActivityRetainedImpl retainedImpl,
        ActivityImpl activityImpl, Fragment fragmentParam) {
      this.component = component;
      this.retainedImpl = retainedImpl;
      this.activityImpl = activityImpl;


    }

    /**
     * DiscoverTabsFragment receives no members. The same holds for every fragment inject method
     * here except the ones for MatchFragment and MatchedUsersFragment.
     */
    @Override
    public void injectDiscoverTabsFragment(DiscoverTabsFragment discoverTabsFragment) {
    }

    @Override
    public void injectRegisterGenderFragment(RegisterGenderFragment registerGenderFragment) {
    }

    @Override
    public void injectInterestsFragment(InterestsFragment interestsFragment) {
    }

    @Override
    public void injectRegisterLocationFragment(RegisterLocationFragment registerLocationFragment) {
    }

    @Override
    public void injectRegisterAccountFragment(RegisterAccountFragment registerAccountFragment) {
    }

    @Override
    public void injectConnectionTabsFragment(ConnectionTabsFragment connectionTabsFragment) {
    }

    @Override
    public void injectHeightPickerFragment(HeightPickerFragment heightPickerFragment) {
    }

    @Override
    public void injectOptionEditFragment(OptionEditFragment optionEditFragment) {
    }

    @Override
    public void injectUserInfoFragment(UserInfoFragment userInfoFragment) {
    }

    @Override
    public void injectConnectionsFragment(ConnectionsFragment connectionsFragment) {
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
    }

    @Override
    public void injectQuestionnaireBirthdayFragment(QuestionnaireBirthdayFragment questionnaireBirthdayFragment) {
    }

    @Override
    public void injectSummaryFragment(SummaryFragment summaryFragment) {
    }

    @Override
    public void injectOptionSelectFragment(OptionSelectFragment optionSelectFragment) {
    }

    @Override
    public void injectSearchResultFragment(SearchResultFragment searchResultFragment) {
    }

    @Override
    public void injectRegisterPhotoFragment(RegisterPhotoFragment registerPhotoFragment) {
    }

    @Override
    public void injectNicknameFragment(NicknameFragment nicknameFragment) {
    }

    /**
     * Forwards to the helper; the instance the helper returns is not used.
     */
    @Override
    public void injectMatchFragment(MatchFragment matchFragment) {
      injectMatchFragmentRepository(matchFragment);
    }

    @Override
    public void injectMatchedUsersFragment(MatchedUsersFragment matchedUsersFragment) {
      injectMatchedUsersFragmentRepository(matchedUsersFragment);
    }

    @Override
    public void injectRegisterBirthdayFragment(RegisterBirthdayFragment registerBirthdayFragment) {
    }

    @Override
    public void injectRegisterSeekFragment(RegisterSeekFragment registerSeekFragment) {
    }

    /**
     * Delegates to the owning ActivityImpl, so a fragment gets the same key set and a ViewModel
     * builder tied to the same retained component as its activity. A new factory object is still
     * returned on each call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltViewModelFactory() {
      return activityImpl.getHiltViewModelFactory();
    }

    /**
     * MatchFragment and MatchedUsersFragment are the only fragments that receive a member. Both take it
     * from repositoryProvider, the same provider UserDetailActivity uses.
     */
    private MatchFragment injectMatchFragmentRepository(MatchFragment instance) {
      // The first repositoryProvider.get() made anywhere in the graph creates the
      // ImUserInfoProvider. Whichever of the three injected UI classes comes first therefore
      // triggers construction of the whole chain, including the ApiClient if it doesn't exist yet.
      MatchFragmentFieldInjector.injectUserInfoProvider(instance, component.repositoryProvider.get());
      return instance;
    }

    /**
     * Same pattern as for MatchFragment, using a different field injector class.
     */
    private MatchedUsersFragment injectMatchedUsersFragmentRepository(MatchedUsersFragment instance) {
      MatchedUsersFragmentFieldInjector.injectUserInfoProvider(instance, component.repositoryProvider.get());
      return instance;
    }
  }

  /**
   * build() uses the handle stored by the last savedStateHandle() call and creates a new ViewModelImpl each time.
   */
  private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private final AppComponent component;

    private final ActivityRetainedImpl retainedImpl;

    /**
     * Null until savedStateHandle() is called; a later call replaces it.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelComponentBuilder(AppComponent component, ActivityRetainedImpl retainedImpl) {
      this.component = component;
      this.retainedImpl = retainedImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle throws NullPointerException here; returning this lets calls be chained.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // Throws IllegalStateException naming SavedStateHandle when savedStateHandle() was never
      // called. Otherwise the stored handle goes into the new ViewModelImpl.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelImpl(component, retainedImpl, savedStateHandle);
    }
  }

  /**
   * ViewModel-scoped component. It keeps one raw provider per ViewModel and exposes all of them by
   * class name through getViewModelProviders.
   */
  private static final class ViewModelImpl extends ViewModelComponent {
    private final AppComponent component;

    private final ActivityRetainedImpl retainedImpl;

    /**
     * Initialized before the constructor body, so initialize can hand a non-null reference to each
     * SwitchingProvider.
     */
    private final ViewModelImpl viewModelImpl = this;

    /**
     * Each of these 23 fields holds an unwrapped SwitchingProvider. Only the id passed in
     * initialize links a field to the ViewModel it produces.
     */
    private Provider<ConnectionViewModel> connectionViewModelProvider;

    private Provider<ExtraViewModel> extraViewModelProvider;

    private Provider<FeedbackViewModel> feedbackViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<InterestSelectViewModel> interestSelectViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MatchViewModel> matchViewModelProvider;

    private Provider<MultiSelectViewModel> multiSelectViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<RegisterViewModel> registerViewModelProvider;

    private Provider<ReportViewModel> reportViewModelProvider;

    private Provider<OptionEditViewModel> optionEditViewModelProvider;

    private Provider<SearchPreferenceViewModel> searchPreferenceViewModelProvider;

    private Provider<SearchSortViewModel> searchSortViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SettingViewModel> settingViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<SubscribeViewModel> subscribeViewModelProvider;

    private Provider<UserInfoViewModel> userInfoViewModelProvider;

    private Provider<UserTypeViewModel> userTypeViewModelProvider;

    private Provider<VerificationViewModel> verificationViewModelProvider;

    private Provider<ConversationViewModel> conversationViewModelProvider;

    @SuppressWarnings("unchecked")
    private ViewModelImpl(AppComponent component, ActivityRetainedImpl retainedImpl,
        SavedStateHandle savedStateHandleParam) {
      this.component = component;
      this.retainedImpl = retainedImpl;
      initialize(savedStateHandleParam);

    }

    /**
     * Assignment order doesn't follow id order: ConversationViewModel gets id 1 but is assigned
     * last, and OptionEditViewModel gets 10 after ReportViewModel's 13. What must hold is that
     * each field's id selects the case building that same type. The unchecked cast in get() hides
     * a mismatch until the caller uses the object.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.connectionViewModelProvider = new SwitchingProvider<ConnectionViewModel>(component, retainedImpl, viewModelImpl, 0);
      this.extraViewModelProvider = new SwitchingProvider<ExtraViewModel>(component, retainedImpl, viewModelImpl, 2);
      this.feedbackViewModelProvider = new SwitchingProvider<FeedbackViewModel>(component, retainedImpl, viewModelImpl, 3);
      this.homeViewModelProvider = new SwitchingProvider<HomeViewModel>(component, retainedImpl, viewModelImpl, 4);
      this.interestSelectViewModelProvider = new SwitchingProvider<InterestSelectViewModel>(component, retainedImpl, viewModelImpl, 5);
      this.loginViewModelProvider = new SwitchingProvider<LoginViewModel>(component, retainedImpl, viewModelImpl, 6);
      this.mainViewModelProvider = new SwitchingProvider<MainViewModel>(component, retainedImpl, viewModelImpl, 7);
      this.matchViewModelProvider = new SwitchingProvider<MatchViewModel>(component, retainedImpl, viewModelImpl, 8);
      this.multiSelectViewModelProvider = new SwitchingProvider<MultiSelectViewModel>(component, retainedImpl, viewModelImpl, 9);
      this.profileViewModelProvider = new SwitchingProvider<ProfileViewModel>(component, retainedImpl, viewModelImpl, 11);
      this.registerViewModelProvider = new SwitchingProvider<RegisterViewModel>(component, retainedImpl, viewModelImpl, 12);
      this.reportViewModelProvider = new SwitchingProvider<ReportViewModel>(component, retainedImpl, viewModelImpl, 13);
      this.optionEditViewModelProvider = new SwitchingProvider<OptionEditViewModel>(component, retainedImpl, viewModelImpl, 10);
      this.searchPreferenceViewModelProvider = new SwitchingProvider<SearchPreferenceViewModel>(component, retainedImpl, viewModelImpl, 14);
      this.searchSortViewModelProvider = new SwitchingProvider<SearchSortViewModel>(component, retainedImpl, viewModelImpl, 15);
      this.searchViewModelProvider = new SwitchingProvider<SearchViewModel>(component, retainedImpl, viewModelImpl, 16);
      this.settingViewModelProvider = new SwitchingProvider<SettingViewModel>(component, retainedImpl, viewModelImpl, 17);
      this.splashViewModelProvider = new SwitchingProvider<SplashViewModel>(component, retainedImpl, viewModelImpl, 18);
      this.subscribeViewModelProvider = new SwitchingProvider<SubscribeViewModel>(component, retainedImpl, viewModelImpl, 19);
      this.userInfoViewModelProvider = new SwitchingProvider<UserInfoViewModel>(component, retainedImpl, viewModelImpl, 20);
      this.userTypeViewModelProvider = new SwitchingProvider<UserTypeViewModel>(component, retainedImpl, viewModelImpl, 21);
      this.verificationViewModelProvider = new SwitchingProvider<VerificationViewModel>(component, retainedImpl, viewModelImpl, 22);
      // Example: conversationViewModelProvider.get() runs case 1, which builds the ViewModel with
      // ConversationViewModelFactory.newInstance and passes it through
      // injectConversationViewModel.
      this.conversationViewModelProvider = new SwitchingProvider<ConversationViewModel>(component, retainedImpl, viewModelImpl, 1);
    }

    @Override
    public Map<String, Provider<ViewModel>> getViewModelProviders() {
      // Keys are fully qualified class-name strings and must match the ViewModel classes exactly.
      // Moving or renaming a ViewModel means changing its string here. The raw (Provider) cast is
      // needed because Java generics are invariant: a provider of ConnectionViewModel is not a
      // provider of ViewModel. There are 23 entries, matching the 23 passed in at the start of the
      // chain.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(23).put("com.quatavex.hookupapp.fling.ui.component.user.ConnectionViewModel", ((Provider) (connectionViewModelProvider))).put("com.quatavex.hookupapp.fling.ui.component.chat.ConversationViewModel", ((Provider) (conversationViewModelProvider))).put("com.quatavex.hookupapp.fling.ui.component.register.ExtraViewModel", ((Provider) (extraViewModelProvider))).put("com.quatavex.hookupapp.fling.ui.component.setting.FeedbackViewModel", ((Provider) (feedbackViewModelProvider))).put("com.quatavex.hookupapp.fling.ui.component.main.HomeViewModel", ((Provider) (homeViewModelProvider))).put("com.quatavex.hookupapp.fling.ui.component.user.InterestSelectViewModel", ((Provider) (interestSelectViewModelProvider))).put("com.quatavex.hookupapp.fling.ui.component.login.LoginViewModel", ((Provider) (loginViewModelProvider))).put("com.quatavex.hookupapp.fling.ui.component.main.MainViewModel", ((Provider) (mainViewModelProvider))).put("com.quatavex.hookupapp.fling.ui.component.main.MatchViewModel", ((Provider) (matchViewModelProvider))).put("com.quatavex.hookupapp.fling.ui.component.profile.MultiSelectViewModel", ((Provider) (multiSelectViewModelProvider))).put("com.quatavex.hookupapp.fling.ui.component.profile.OptionEditViewModel", ((Provider) (optionEditViewModelProvider))).put("com.quatavex.hookupapp.fling.ui.component.profile.ProfileViewModel", ((Provider) (profileViewModelProvider))).put("com.quatavex.hookupapp.fling.ui.component.register.RegisterViewModel", ((Provider) (registerViewModelProvider))).put("com.quatavex.hookupapp.fling.ui.component.report.ReportViewModel", ((Provider) (reportViewModelProvider))).put("com.quatavex.hookupapp.fling.ui.component.main.SearchPreferenceViewModel", ((Provider) (searchPreferenceViewModelProvider))).put("com.quatavex.hookupapp.fling.ui.component.main.SearchSortViewModel", ((Provider) (searchSortViewModelProvider))).put("com.quatavex.hookupapp.fling.ui.component.main.SearchViewModel", ((Provider) (searchViewModelProvider))).put("com.quatavex.hookupapp.fling.ui.component.setting.SettingViewModel", ((Provider) (settingViewModelProvider))).put("com.quatavex.hookupapp.fling.ui.component.splash.SplashViewModel", ((Provider) (splashViewModelProvider))).put("com.quatavex.hookupapp.fling.ui.component.bill.SubscribeViewModel", ((Provider) (subscribeViewModelProvider))).put("com.quatavex.hookupapp.fling.ui.component.main.UserInfoViewModel", ((Provider) (userInfoViewModelProvider))).put("com.quatavex.hookupapp.fling.ui.component.user.UserTypeViewModel", ((Provider) (userTypeViewModelProvider))).put("com.quatavex.hookupapp.fling.ui.component.user.VerificationViewModel", ((Provider) (verificationViewModelProvider))).build();
    }

    /**
     * Returns a new NetworkRepository each call, built around a new ContextHolder.
     */
    private NetworkRepository createNetworkRepository() {
      return new NetworkRepository(createRepositoryModule());
    }

    /**
     * Reads the application Context from the root's context module and wraps it in a new
     * ContextHolder on every call.
     */
    private ContextHolder createRepositoryModule() {
      return new ContextHolder(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule));
    }

    /**
     * Members are set only after the factory has built the instance, so the ViewModel's
     * constructor cannot see them. Like every inject method below, it returns the same instance it
     * received.
     */
    private ConnectionViewModel injectConnectionViewModel(ConnectionViewModel instance) {
      // This data source comes from a separate createUserRemoteDataSource call, so it is a
      // different object from the one passed to the factory, though both share the root's
      // ApiClient.
      ViewModelMembersInjector.injectRepository(instance, component.createUserRemoteDataSource());
      // Each call adds a new NetworkRepository and ContextHolder; nothing here is cached per
      // ViewModel component.
      ViewModelMembersInjector.injectNetworkRepository(instance, createNetworkRepository());
      return instance;
    }

    /**
     * Same two injections as every inject method here: a new data source into the repository
     * member and a new NetworkRepository.
     */
    private ExtraViewModel injectExtraViewModel(ExtraViewModel instance) {
      ViewModelMembersInjector.injectRepository(instance, component.createUserRemoteDataSource());
      ViewModelMembersInjector.injectNetworkRepository(instance, createNetworkRepository());
      return instance;
    }

    private FeedbackViewModel injectFeedbackViewModel(FeedbackViewModel instance) {
      ViewModelMembersInjector.injectRepository(instance, component.createUserRemoteDataSource());
      ViewModelMembersInjector.injectNetworkRepository(instance, createNetworkRepository());
      return instance;
    }

    private HomeViewModel injectHomeViewModel(HomeViewModel instance) {
      ViewModelMembersInjector.injectRepository(instance, component.createUserRemoteDataSource());
      ViewModelMembersInjector.injectNetworkRepository(instance, createNetworkRepository());
      return instance;
    }

    /**
     * InterestSelectViewModelFactory takes no argument, so the data source injected here is this
     * ViewModel's only UserRemoteDataSource.
     */
    private InterestSelectViewModel injectInterestSelectViewModel(InterestSelectViewModel instance) {
      ViewModelMembersInjector.injectRepository(instance, component.createUserRemoteDataSource());
      ViewModelMembersInjector.injectNetworkRepository(instance, createNetworkRepository());
      return instance;
    }

    private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
      ViewModelMembersInjector.injectRepository(instance, component.createUserRemoteDataSource());
      ViewModelMembersInjector.injectNetworkRepository(instance, createNetworkRepository());
      return instance;
    }

    private MainViewModel injectMainViewModel(MainViewModel instance) {
      ViewModelMembersInjector.injectRepository(instance, component.createUserRemoteDataSource());
      ViewModelMembersInjector.injectNetworkRepository(instance, createNetworkRepository());
      return instance;
    }

    private MatchViewModel injectMatchViewModel(MatchViewModel instance) {
      ViewModelMembersInjector.injectRepository(instance, component.createUserRemoteDataSource());
      ViewModelMembersInjector.injectNetworkRepository(instance, createNetworkRepository());
      return instance;
    }

    /**
     * MultiSelectViewModelFactory also takes no argument; the repository member set here is its
     * sole data source.
     */
    private MultiSelectViewModel injectMultiSelectViewModel(MultiSelectViewModel instance) {
      ViewModelMembersInjector.injectRepository(instance, component.createUserRemoteDataSource());
      ViewModelMembersInjector.injectNetworkRepository(instance, createNetworkRepository());
      return instance;
    }

    private ProfileViewModel injectProfileViewModel(ProfileViewModel instance) {
      ViewModelMembersInjector.injectRepository(instance, component.createUserRemoteDataSource());
      ViewModelMembersInjector.injectNetworkRepository(instance, createNetworkRepository());
      return instance;
    }

    private RegisterViewModel injectRegisterViewModel(RegisterViewModel instance) {
      ViewModelMembersInjector.injectRepository(instance, component.createUserRemoteDataSource());
      ViewModelMembersInjector.injectNetworkRepository(instance, createNetworkRepository());
      return instance;
    }

    private ReportViewModel injectReportViewModel(ReportViewModel instance) {
      ViewModelMembersInjector.injectRepository(instance, component.createUserRemoteDataSource());
      ViewModelMembersInjector.injectNetworkRepository(instance, createNetworkRepository());
      return instance;
    }

    private OptionEditViewModel injectOptionEditViewModel(OptionEditViewModel instance) {
      ViewModelMembersInjector.injectRepository(instance, component.createUserRemoteDataSource());
      ViewModelMembersInjector.injectNetworkRepository(instance, createNetworkRepository());
      return instance;
    }

    private SearchPreferenceViewModel injectSearchPreferenceViewModel(
        SearchPreferenceViewModel instance) {
      ViewModelMembersInjector.injectRepository(instance, component.createUserRemoteDataSource());
      ViewModelMembersInjector.injectNetworkRepository(instance, createNetworkRepository());
      return instance;
    }

    /**
     * SearchSortViewModelFactory takes no argument, so this injection supplies its only data
     * source.
     */
    private SearchSortViewModel injectSearchSortViewModel(SearchSortViewModel instance) {
      ViewModelMembersInjector.injectRepository(instance, component.createUserRemoteDataSource());
      ViewModelMembersInjector.injectNetworkRepository(instance, createNetworkRepository());
      return instance;
    }

    private SearchViewModel injectSearchViewModel(SearchViewModel instance) {
      ViewModelMembersInjector.injectRepository(instance, component.createUserRemoteDataSource());
      ViewModelMembersInjector.injectNetworkRepository(instance, createNetworkRepository());
      return instance;
    }

    private SettingViewModel injectSettingViewModel(SettingViewModel instance) {
      ViewModelMembersInjector.injectRepository(instance, component.createUserRemoteDataSource());
      ViewModelMembersInjector.injectNetworkRepository(instance, createNetworkRepository());
      return instance;
    }

    private SplashViewModel injectSplashViewModel(SplashViewModel instance) {
      ViewModelMembersInjector.injectRepository(instance, component.createUserRemoteDataSource());
      ViewModelMembersInjector.injectNetworkRepository(instance, createNetworkRepository());
      return instance;
    }

    private SubscribeViewModel injectSubscribeViewModel(SubscribeViewModel instance) {
      ViewModelMembersInjector.injectRepository(instance, component.createUserRemoteDataSource());
      ViewModelMembersInjector.injectNetworkRepository(instance, createNetworkRepository());
      return instance;
    }

    private UserInfoViewModel injectUserInfoViewModel(UserInfoViewModel instance) {
      ViewModelMembersInjector.injectRepository(instance, component.createUserRemoteDataSource());
      ViewModelMembersInjector.injectNetworkRepository(instance, createNetworkRepository());
      return instance;
    }

    private UserTypeViewModel injectUserTypeViewModel(UserTypeViewModel instance) {
      ViewModelMembersInjector.injectRepository(instance, component.createUserRemoteDataSource());
      ViewModelMembersInjector.injectNetworkRepository(instance, createNetworkRepository());
      return instance;
    }

    private VerificationViewModel injectVerificationViewModel(VerificationViewModel instance) {
      ViewModelMembersInjector.injectRepository(instance, component.createUserRemoteDataSource());
      ViewModelMembersInjector.injectNetworkRepository(instance, createNetworkRepository());
      return instance;
    }

    private ConversationViewModel injectConversationViewModel(ConversationViewModel instance) {
      ViewModelMembersInjector.injectRepository(instance, component.createUserRemoteDataSource());
      ViewModelMembersInjector.injectNetworkRepository(instance, createNetworkRepository());
      return instance;
    }

    /**
     * Unlike the app-level providers, these are stored without being passed to DoubleCheck.provider. Every
     * get() therefore constructs a fresh ViewModel together with fresh repositories. The id picks
     * the case below, and ids 0 to 22 must each map to exactly one ViewModel.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponent component;

      private final ActivityRetainedImpl retainedImpl;

      private final ViewModelImpl viewModelImpl;

      private final int id;

      SwitchingProvider(AppComponent component, ActivityRetainedImpl retainedImpl,
          ViewModelImpl viewModelImpl, int id) {
        this.component = component;
        this.retainedImpl = retainedImpl;
        this.viewModelImpl = viewModelImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case builds a new ViewModel: the factory call runs first, and its result goes
        // straight into the matching inject method, which sets members and returns that same
        // instance.
        switch (id) {
          case 0: // com.quatavex.hookupapp.fling.ui.component.user.ConnectionViewModel 
          // Example for id 0: one get() creates two UserRemoteDataSource objects (factory argument
          // and injected member), two ApiRepository objects, one NetworkRepository and one
          // ContextHolder. The ApiClient and CoroutineContext are the root's cached ones.
          return (T) viewModelImpl.injectConnectionViewModel(ConnectionViewModelFactory.createConnectionViewModel(viewModelImpl.component.createUserRemoteDataSource()));

          case 1: // com.quatavex.hookupapp.fling.ui.component.chat.ConversationViewModel
          // Id 1 belongs to ConversationViewModel even though its field is the last one assigned
          // in initialize.
          return (T) viewModelImpl.injectConversationViewModel(ConversationViewModelFactory.newInstance(viewModelImpl.component.createUserRemoteDataSource()));

          case 2: // com.quatavex.hookupapp.fling.ui.component.register.ExtraViewModel 
          return (T) viewModelImpl.injectExtraViewModel(ExtraViewModelFactory.newInstance(viewModelImpl.component.createUserRemoteDataSource()));

          case 3: // com.quatavex.hookupapp.fling.ui.component.setting.FeedbackViewModel 
          return (T) viewModelImpl.injectFeedbackViewModel(FeedbackViewModelFactory.createFeedbackViewModel(viewModelImpl.component.createUserRemoteDataSource()));

          case 4: // com.quatavex.hookupapp.fling.ui.component.main.HomeViewModel 
          return (T) viewModelImpl.injectHomeViewModel(HomeViewModelFactory.newInstance(viewModelImpl.component.createUserRemoteDataSource()));

          case 5: // com.quatavex.hookupapp.fling.ui.component.user.InterestSelectViewModel 
          // No factory argument here, so only the injected member carries a data source.
          return (T) viewModelImpl.injectInterestSelectViewModel(InterestSelectViewModelFactory.createInterestSelectViewModel());

          case 6: // com.quatavex.hookupapp.fling.ui.component.login.LoginViewModel 
          return (T) viewModelImpl.injectLoginViewModel(LoginViewModelFactory.newInstance(viewModelImpl.component.createUserRemoteDataSource()));

          case 7: // com.quatavex.hookupapp.fling.ui.component.main.MainViewModel 
          return (T) viewModelImpl.injectMainViewModel(MainViewModelFactory.newInstance(viewModelImpl.component.createUserRemoteDataSource()));

          case 8: // com.quatavex.hookupapp.fling.ui.component.main.MatchViewModel 
          return (T) viewModelImpl.injectMatchViewModel(MatchViewModelFactory.newInstance(viewModelImpl.component.createUserRemoteDataSource()));

          case 9: // com.quatavex.hookupapp.fling.ui.component.profile.MultiSelectViewModel 
          // No factory argument here either; the injected repository is the only data source.
          return (T) viewModelImpl.injectMultiSelectViewModel(MultiSelectViewModelFactory.provideMultiSelectViewModel());

          case 10: // com.quatavex.hookupapp.fling.ui.component.profile.OptionEditViewModel 
          return (T) viewModelImpl.injectOptionEditViewModel(OptionEditViewModelFactory.newInstance(viewModelImpl.component.createUserRemoteDataSource()));

          case 11: // com.quatavex.hookupapp.fling.ui.component.profile.ProfileViewModel 
          return (T) viewModelImpl.injectProfileViewModel(ProfileViewModelFactory.provideProfileViewModel(viewModelImpl.component.createUserRemoteDataSource()));

          case 12: // com.quatavex.hookupapp.fling.ui.component.register.RegisterViewModel 
          return (T) viewModelImpl.injectRegisterViewModel(RegisterViewModelFactory.newInstance(viewModelImpl.component.createUserRemoteDataSource()));

          case 13: // com.quatavex.hookupapp.fling.ui.component.report.ReportViewModel 
          return (T) viewModelImpl.injectReportViewModel(ReportViewModelFactory.createReportViewModel(viewModelImpl.component.createUserRemoteDataSource()));

          case 14: // com.quatavex.hookupapp.fling.ui.component.main.SearchPreferenceViewModel 
          return (T) viewModelImpl.injectSearchPreferenceViewModel(SearchPreferenceViewModelFactory.newInstance(viewModelImpl.component.createUserRemoteDataSource()));

          case 15: // com.quatavex.hookupapp.fling.ui.component.main.SearchSortViewModel 
          // Again no factory argument; member injection supplies the only data source.
          return (T) viewModelImpl.injectSearchSortViewModel(SearchSortViewModelFactory.newInstance());

          case 16: // com.quatavex.hookupapp.fling.ui.component.main.SearchViewModel 
          return (T) viewModelImpl.injectSearchViewModel(SearchViewModelFactory.newInstance(viewModelImpl.component.createUserRemoteDataSource()));

          case 17: // com.quatavex.hookupapp.fling.ui.component.setting.SettingViewModel 
          return (T) viewModelImpl.injectSettingViewModel(SettingViewModelFactory.createSettingViewModel(viewModelImpl.component.createUserRemoteDataSource()));

          case 18: // com.quatavex.hookupapp.fling.ui.component.splash.SplashViewModel 
          return (T) viewModelImpl.injectSplashViewModel(SplashViewModelFactory.createSplashViewModel(viewModelImpl.component.createUserRemoteDataSource()));
          
          case 19: // com.quatavex.hookupapp.fling.ui.component.bill.SubscribeViewModel 
          return (T) viewModelImpl.injectSubscribeViewModel(SubscribeViewModelFactory.newInstance(viewModelImpl.component.createUserRemoteDataSource()));

          case 20: // com.quatavex.hookupapp.fling.ui.component.main.UserInfoViewModel 
          return (T) viewModelImpl.injectUserInfoViewModel(UserInfoViewModelFactory.newInstance(viewModelImpl.component.createUserRemoteDataSource()));

          case 21: // com.quatavex.hookupapp.fling.ui.component.user.UserTypeViewModel 
          return (T) viewModelImpl.injectUserTypeViewModel(UserTypeViewModelFactory.createUserTypeViewModel(viewModelImpl.component.createUserRemoteDataSource()));

          case 22: // com.quatavex.hookupapp.fling.ui.component.user.VerificationViewModel 
          return (T) viewModelImpl.injectVerificationViewModel(VerificationViewModelFactory.createVerificationViewModel(viewModelImpl.component.createUserRemoteDataSource()));

          // Any id outside 0 to 22 throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Root-scope provider behind the three DoubleCheck wrappers made in initialize. Each wrapper
   * calls its get() once and keeps the result.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final AppComponent component;

    private final int id;

    SwitchingProvider(AppComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // util.ImUserInfoProvider 
        // Builds the full ImUserInfoProvider chain. Reading settingsProvider and
        // coroutineContextProvider inside it creates the ApiClient and CoroutineContext first if
        // they don't exist yet.
        return (T) component.createImUserInfoProvider();

        // Builds a new ApiClient per get() of this raw provider. Callers go through
        // settingsProvider, which wraps it with DoubleCheck.provider.
        case 1: // app.api.ApiClient
        return (T) new ApiClient();

        case 2: // kotlin.coroutines.CoroutineContext 
        // Delegates to AppModuleProviders, passing this component's AppModule instance.
        return (T) AppModuleProviders.provideCoroutineContext(component.appModule);

        // Ids other than 0, 1 and 2 throw AssertionError carrying the id.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Collects modules before build(); contextModule is the only one a caller can set.
   */
  public static final class Builder {
    private AppModule appModule;

    private ApplicationContextModule contextModule;

    /**
     * Private, so instances come only from AppComponent.builder().
     */
    private Builder() {
    }

    /**
     * Rejects null with NullPointerException; calling it again replaces the module stored earlier.
     */
    public Builder contextModule(ApplicationContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public SingletonComponent build() {
      // The app module has a default instance; the context module must be supplied.
      if (appModule == null) {
        // No Builder method assigns appModule, so this branch runs on every build() call.
        appModule = new AppModule();
      }
      // Throws IllegalStateException naming ApplicationContextModule when contextModule() was
      // never called.
      Preconditions.checkBuilderRequirement(contextModule, ApplicationContextModule.class);
      // Each build() call yields a separate AppComponent with its own cached ApiClient,
      // CoroutineContext and ImUserInfoProvider.
      return new AppComponent(appModule, contextModule);
    }
  }
}
