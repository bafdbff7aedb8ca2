/*
 * Gathers Hilt's fragment entry point and the fragment injector interfaces into one abstract type,
 * so a single component object can be cast to the injector each fragment needs. The runtime asks
 * for the ViewModel factory through getHiltInternalFactoryFactory, which forwards to the abstract
 * getHiltViewModelFactory. Fifteen fragments get a final inject overload that forwards to an
 * abstract named method. The concrete subclass implements those methods and every interface method
 * not declared here.
 */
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
import com.quatavex.hookupapp.fling.ui.component.profile.InterestsFragmentInjector;
import com.quatavex.hookupapp.fling.ui.component.profile.NicknameFragment;
import com.quatavex.hookupapp.fling.ui.component.profile.NicknameFragmentInjector;
import com.quatavex.hookupapp.fling.ui.component.profile.SummaryFragment;
import com.quatavex.hookupapp.fling.ui.component.profile.SummaryFragmentInjector;
import com.quatavex.hookupapp.fling.ui.component.profile.OptionEditFragment;
import com.quatavex.hookupapp.fling.ui.component.profile.OptionEditFragmentInjector;
import com.quatavex.hookupapp.fling.ui.component.profile.OptionSelectFragment;
import com.quatavex.hookupapp.fling.ui.component.profile.OptionSelectFragmentInjector;
import com.quatavex.hookupapp.fling.ui.component.profile.QuestionnaireBirthdayFragment;
import com.quatavex.hookupapp.fling.ui.component.profile.QuestionnaireBirthdayFragmentInjector;
import com.quatavex.hookupapp.fling.ui.component.register.RegisterBirthdayFragment;
import com.quatavex.hookupapp.fling.ui.component.register.RegisterPhotoFragmentInjector;
import com.quatavex.hookupapp.fling.ui.component.register.RegisterSeekFragment;
import com.quatavex.hookupapp.fling.ui.component.register.RegisterGenderFragment;
import com.quatavex.hookupapp.fling.ui.component.register.RegisterBirthdayFragmentInjector;
import com.quatavex.hookupapp.fling.ui.component.register.RegisterGenderFragmentInjector;
import com.quatavex.hookupapp.fling.ui.component.register.RegisterLocationFragmentInjector;
import com.quatavex.hookupapp.fling.ui.component.register.RegisterAccountFragment;
import com.quatavex.hookupapp.fling.ui.component.register.RegisterAccountFragmentInjector;
import com.quatavex.hookupapp.fling.ui.component.register.RegisterLocationFragment;
import com.quatavex.hookupapp.fling.ui.component.register.RegisterPhotoFragment;
import com.quatavex.hookupapp.fling.ui.component.register.RegisterSeekFragmentInjector;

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
    DiscoverTabsFragmentInjector, RegisterGenderFragmentInjector, InterestsFragmentInjector,
    RegisterLocationFragmentInjector, RegisterAccountFragmentInjector, ConnectionTabsFragmentInjector,
    HeightPickerFragmentInjector, OptionEditFragmentInjector, UserInfoFragmentInjector,
    ConnectionsFragmentInjector, ProfileFragmentInjector, QuestionnaireBirthdayFragmentInjector,
    SummaryFragmentInjector, OptionSelectFragmentInjector, SearchResultFragmentInjector,
    RegisterPhotoFragmentInjector, NicknameFragmentInjector, MatchFragmentInjector, MatchedUsersFragmentInjector,
    RegisterBirthdayFragmentInjector, RegisterSeekFragmentInjector {

  /**
   * Implemented by the concrete subclass; nothing else in this class supplies a factory.
   */
  public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltViewModelFactory();

  /**
   * Final, so the runtime always receives getHiltViewModelFactory's result and no subclass can
   * override this method.
   */
  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return getHiltViewModelFactory();
  }

  /**
   * Abstract target of the RegisterGenderFragment bridge; its signature must match the call below.
   */
  public abstract void injectRegisterGenderFragment(RegisterGenderFragment registerGenderFragment);

  /**
   * Overloads of inject are picked by the argument's static type, so a RegisterGenderFragment
   * lands here among the fifteen bridges.
   */
  @Override
  public final void inject(RegisterGenderFragment fragment) {
    // The fragment is passed on as received; nothing here checks it for null or casts it.
    injectRegisterGenderFragment(fragment);
  }

  public abstract void injectInterestsFragment(InterestsFragment interestsFragment);

  /**
   * Final, so InterestsFragment injection always goes through injectInterestsFragment.
   */
  @Override
  public final void inject(InterestsFragment fragment) {
    injectInterestsFragment(fragment);
  }

  /**
   * Abstract target of the RegisterLocationFragment bridge.
   */
  public abstract void injectRegisterLocationFragment(RegisterLocationFragment registerLocationFragment);

  /**
   * Joins the name the injector interface uses, inject, to the component's
   * injectRegisterLocationFragment.
   */
  @Override
  public final void inject(RegisterLocationFragment fragment) {
    injectRegisterLocationFragment(fragment);
  }

  /**
   * Abstract target for RegisterAccountFragment, called by the bridge below.
   */
  public abstract void injectRegisterAccountFragment(RegisterAccountFragment registerAccountFragment);

  @Override
  public final void inject(RegisterAccountFragment fragment) {
    injectRegisterAccountFragment(fragment);
  }

  /**
   * HeightPickerFragment follows the same pattern: a final inject overload and an abstract named
   * target.
   */
  public abstract void injectHeightPickerFragment(HeightPickerFragment heightPickerFragment);

  @Override
  public final void inject(HeightPickerFragment fragment) {
    injectHeightPickerFragment(fragment);
  }

  /**
   * Abstract target for OptionEditFragment; the subclass supplies its body.
   */
  public abstract void injectOptionEditFragment(OptionEditFragment optionEditFragment);

  /**
   * A caller holding the component as OptionEditFragmentInjector reaches this overload by calling
   * inject.
   */
  @Override
  public final void inject(OptionEditFragment fragment) {
    injectOptionEditFragment(fragment);
  }

  /**
   * UserInfoFragment has a bridge here, while the DiscoverTabs, ConnectionTabs, Connections,
   * Profile, SearchResult and MatchedUsers injectors have none and are left to the subclass.
   */
  public abstract void injectUserInfoFragment(UserInfoFragment userInfoFragment);

  @Override
  public final void inject(UserInfoFragment fragment) {
    injectUserInfoFragment(fragment);
  }

  /**
   * Abstract target of the QuestionnaireBirthdayFragment bridge.
   */
  public abstract void injectQuestionnaireBirthdayFragment(QuestionnaireBirthdayFragment questionnaireBirthdayFragment);

  /**
   * The parameter types differ, so overload resolution keeps this apart from
   * inject(RegisterBirthdayFragment).
   */
  @Override
  public final void inject(QuestionnaireBirthdayFragment fragment) {
    injectQuestionnaireBirthdayFragment(fragment);
  }

  public abstract void injectSummaryFragment(SummaryFragment summaryFragment);

  /**
   * Because this bridge is final, a subclass can change how SummaryFragment is injected only
   * through injectSummaryFragment.
   */
  @Override
  public final void inject(SummaryFragment fragment) {
    injectSummaryFragment(fragment);
  }

  /**
   * Abstract target of the OptionSelectFragment bridge.
   */
  public abstract void injectOptionSelectFragment(OptionSelectFragment optionSelectFragment);

  @Override
  public final void inject(OptionSelectFragment fragment) {
    injectOptionSelectFragment(fragment);
  }

  public abstract void injectRegisterPhotoFragment(RegisterPhotoFragment registerPhotoFragment);

  /**
   * One of six register fragments bridged here: RegisterGender, Location, Account, Photo, Birthday
   * and Seek all use this pattern.
   */
  @Override
  public final void inject(RegisterPhotoFragment fragment) {
    injectRegisterPhotoFragment(fragment);
  }

  public abstract void injectNicknameFragment(NicknameFragment nicknameFragment);

  @Override
  public final void inject(NicknameFragment fragment) {
    injectNicknameFragment(fragment);
  }

  /**
   * Abstract target of the MatchFragment bridge; MatchedUsersFragment is a different type and has
   * no bridge here.
   */
  public abstract void injectMatchFragment(MatchFragment matchFragment);

  /**
   * Final, so MatchFragment injection cannot bypass injectMatchFragment.
   */
  @Override
  public final void inject(MatchFragment fragment) {
    injectMatchFragment(fragment);
  }

  public abstract void injectRegisterBirthdayFragment(RegisterBirthdayFragment registerBirthdayFragment);

  /**
   * Separate from inject(QuestionnaireBirthdayFragment) above; each birthday fragment type gets
   * its own overload.
   */
  @Override
  public final void inject(RegisterBirthdayFragment fragment) {
    injectRegisterBirthdayFragment(fragment);
  }

  /**
   * Abstract target of the RegisterSeekFragment bridge, the last of the fifteen.
   */
  public abstract void injectRegisterSeekFragment(RegisterSeekFragment registerSeekFragment);

  /**
   * Forwards the fragment unchanged, like every other bridge in this class.
   */
  @Override
  public final void inject(RegisterSeekFragment fragment) {
    injectRegisterSeekFragment(fragment);
  }
}
