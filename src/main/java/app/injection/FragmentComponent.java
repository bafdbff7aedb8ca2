package app.injection;

import com.quatavex.hookupapp.fling.ui.component.main.ConnectionTabsFragmentInjector;
import com.quatavex.hookupapp.fling.ui.component.main.ConnectionsFragmentInjector;
import com.quatavex.hookupapp.fling.ui.component.main.DiscoverTabsFragmentInjector;
import com.quatavex.hookupapp.fling.ui.component.main.ProfileFragmentInjector;
import com.quatavex.hookupapp.fling.ui.component.main.MatchFragment;
import com.quatavex.hookupapp.fling.ui.component.main.MatchFragmentInjector;
import com.quatavex.hookupapp.fling.ui.component.main.MatchedUsersFragmentInjector;
import com.quatavex.hookupapp.fling.ui.component.main.UserInfoFragment;
import com.quatavex.hookupapp.fling.ui.component.main.UserInfoFragmentInjector;
import com.quatavex.hookupapp.fling.ui.component.main.SearchResultFragmentInjector;
import com.quatavex.hookupapp.fling.ui.component.profile.HeightPickerFragment;
import com.quatavex.hookupapp.fling.ui.component.profile.HeightPickerFragmentInjector;
import com.quatavex.hookupapp.fling.ui.component.profile.InterestsFragment;
import com.quatavex.hookupapp.fling.ui.component.profile.MultiSelectViewModelEntryPoint;
import com.quatavex.hookupapp.fling.ui.component.profile.NicknameFragment;
import com.quatavex.hookupapp.fling.ui.component.profile.NicknameFragmentInjector;
import com.quatavex.hookupapp.fling.ui.component.profile.NotificationFragment;
import com.quatavex.hookupapp.fling.ui.component.profile.NotificationFragmentInjector;
import com.quatavex.hookupapp.fling.ui.component.profile.OptionEditFragment;
import com.quatavex.hookupapp.fling.ui.component.profile.OptionEditViewModelEntryPoint;
import com.quatavex.hookupapp.fling.ui.component.profile.OptionSelectFragment;
import com.quatavex.hookupapp.fling.ui.component.profile.OptionSelectFragmentInjector;
import com.quatavex.hookupapp.fling.ui.component.profile.ProfileSectionFragmentInjector;
import com.quatavex.hookupapp.fling.ui.component.register.BirthdayFragment;
import com.quatavex.hookupapp.fling.ui.component.register.ExtraEntryPoint;
import com.quatavex.hookupapp.fling.ui.component.register.GenderFragment;
import com.quatavex.hookupapp.fling.ui.component.register.InterestFragment;
import com.quatavex.hookupapp.fling.ui.component.register.MultiSelectFragmentEntryPoint;
import com.quatavex.hookupapp.fling.ui.component.register.OptionEditFragmentEntryPoint;
import com.quatavex.hookupapp.fling.ui.component.register.RegisterDetailEntryPoint;
import com.quatavex.hookupapp.fling.ui.component.register.RegisterFragment;
import com.quatavex.hookupapp.fling.ui.component.register.RegisterFragmentEntryPoint;
import com.quatavex.hookupapp.fling.ui.component.register.RegisterLocationFragment;
import com.quatavex.hookupapp.fling.ui.component.register.RegisterPhotoFragment;
import com.quatavex.hookupapp.fling.ui.component.register.RegisterSettingsEntryPoint;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one fragment. Each fragment base casts it to its injector; the Hilt runtime
 * asks it for the ViewModel factory. Where a base calls its injector under another name than the
 * component's method, a bridge below joins the two.
 */
public abstract class FragmentComponent implements GeneratedComponent,
    dagger.hilt.android.components.FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    DiscoverTabsFragmentInjector, OptionEditFragmentEntryPoint, MultiSelectViewModelEntryPoint,
    RegisterDetailEntryPoint, RegisterFragmentEntryPoint, ConnectionTabsFragmentInjector,
    HeightPickerFragmentInjector, OptionEditViewModelEntryPoint, UserInfoFragmentInjector,
    ConnectionsFragmentInjector, ProfileFragmentInjector, ProfileSectionFragmentInjector,
    NotificationFragmentInjector, OptionSelectFragmentInjector, SearchResultFragmentInjector,
    ExtraEntryPoint, NicknameFragmentInjector, MatchFragmentInjector, MatchedUsersFragmentInjector,
    MultiSelectFragmentEntryPoint, RegisterSettingsEntryPoint {

  public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltViewModelFactory();

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return getHiltViewModelFactory();
  }

  public abstract void injectPhoneFragment(InterestFragment phoneFragment);

  @Override
  public final void injectOptionEditFragment(InterestFragment fragment) {
    injectPhoneFragment(fragment);
  }

  public abstract void injectProfileTabFragment(InterestsFragment profileTabFragment);

  @Override
  public final void injectMultiSelectViewModel(InterestsFragment fragment) {
    injectProfileTabFragment(fragment);
  }

  public abstract void injectWelcomeFragment(RegisterLocationFragment welcomeFragment);

  @Override
  public final void injectRegisterDetail(RegisterLocationFragment fragment) {
    injectWelcomeFragment(fragment);
  }

  public abstract void injectRegisterDetailFragment(RegisterFragment registerDetailFragment);

  @Override
  public final void injectRegisterFragment(RegisterFragment fragment) {
    injectRegisterDetailFragment(fragment);
  }

  public abstract void injectPhotoFragment(HeightPickerFragment photoFragment);

  @Override
  public final void inject(HeightPickerFragment fragment) {
    injectPhotoFragment(fragment);
  }

  public abstract void injectProfileSectionFragment(OptionEditFragment profileSectionFragment);

  @Override
  public final void injectOptionEditViewModel(OptionEditFragment fragment) {
    injectProfileSectionFragment(fragment);
  }

  public abstract void injectUserInfoFragment(UserInfoFragment userInfoFragment);

  @Override
  public final void inject(UserInfoFragment fragment) {
    injectUserInfoFragment(fragment);
  }

  public abstract void injectSettingFragment(com.quatavex.hookupapp.fling.ui.component.profile.BirthdayFragment settingFragment);

  @Override
  public final void inject(com.quatavex.hookupapp.fling.ui.component.profile.BirthdayFragment fragment) {
    injectSettingFragment(fragment);
  }

  public abstract void injectNotificationFragment(NotificationFragment notificationFragment);

  @Override
  public final void inject(NotificationFragment fragment) {
    injectNotificationFragment(fragment);
  }

  public abstract void injectEditFragment(OptionSelectFragment editFragment);

  @Override
  public final void inject(OptionSelectFragment fragment) {
    injectEditFragment(fragment);
  }

  public abstract void injectRegisterSectionFragment(RegisterPhotoFragment registerSectionFragment);

  @Override
  public final void injectExtraFragment(RegisterPhotoFragment fragment) {
    injectRegisterSectionFragment(fragment);
  }

  public abstract void injectProfileInfoFragment(NicknameFragment profileInfoFragment);

  @Override
  public final void inject(NicknameFragment fragment) {
    injectProfileInfoFragment(fragment);
  }

  public abstract void injectMatchFragment(MatchFragment matchFragment);

  @Override
  public final void inject(MatchFragment fragment) {
    injectMatchFragment(fragment);
  }

  public abstract void injectRegisterFragment(BirthdayFragment registerFragment);

  @Override
  public final void injectMultiSelectFragment(BirthdayFragment fragment) {
    injectRegisterFragment(fragment);
  }

  public abstract void injectRegisterStepFragment(GenderFragment registerStepFragment);

  @Override
  public final void injectRegisterSettings(GenderFragment fragment) {
    injectRegisterStepFragment(fragment);
  }
}
