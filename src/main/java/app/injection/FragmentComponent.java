package app.injection;

import com.quatavex.hookupapp.fling.ui.component.main.ConnectionTabsFragment;
import com.quatavex.hookupapp.fling.ui.component.main.ConnectionsFragment;
import com.quatavex.hookupapp.fling.ui.component.main.DiscoverTabsFragment;
import com.quatavex.hookupapp.fling.ui.component.main.DiscoverTabsFragmentInjector;
import com.quatavex.hookupapp.fling.ui.component.main.FifthFragmentInjector;
import com.quatavex.hookupapp.fling.ui.component.main.FirstFragmentInjector;
import com.quatavex.hookupapp.fling.ui.component.main.FourthFragmentInjector;
import com.quatavex.hookupapp.fling.ui.component.main.FragmentInjector;
import com.quatavex.hookupapp.fling.ui.component.main.MatchFragment;
import com.quatavex.hookupapp.fling.ui.component.main.MatchFragmentInjector;
import com.quatavex.hookupapp.fling.ui.component.main.MatchedUsersFragment;
import com.quatavex.hookupapp.fling.ui.component.main.SearchListFragment;
import com.quatavex.hookupapp.fling.ui.component.main.SearchResultFragment;
import com.quatavex.hookupapp.fling.ui.component.main.SecondFragmentInjector;
import com.quatavex.hookupapp.fling.ui.component.main.ThirdFragmentInjector;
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
    RegisterLocationFragmentInjector, RegisterAccountFragmentInjector, FirstFragmentInjector,
    HeightPickerFragmentInjector, OptionEditFragmentInjector, FragmentInjector,
    FifthFragmentInjector, ThirdFragmentInjector, QuestionnaireBirthdayFragmentInjector,
    SummaryFragmentInjector, OptionSelectFragmentInjector, SecondFragmentInjector,
    RegisterPhotoFragmentInjector, NicknameFragmentInjector, MatchFragmentInjector, FourthFragmentInjector,
    RegisterBirthdayFragmentInjector, RegisterSeekFragmentInjector {

  public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltViewModelFactory();

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return getHiltViewModelFactory();
  }

  public abstract void injectOptionFragment(DiscoverTabsFragment connectionsTabsFragment);

  @Override
  public final void injectDiscoverTabsFragment(DiscoverTabsFragment fragment) {
    injectOptionFragment(fragment);
  }

  public abstract void injectRegisterGenderFragment(RegisterGenderFragment registerGenderFragment);

  @Override
  public final void inject(RegisterGenderFragment fragment) {
    injectRegisterGenderFragment(fragment);
  }

  public abstract void injectInterestsFragment(InterestsFragment interestsFragment);

  @Override
  public final void inject(InterestsFragment fragment) {
    injectInterestsFragment(fragment);
  }

  public abstract void injectRegisterLocationFragment(RegisterLocationFragment registerLocationFragment);

  @Override
  public final void inject(RegisterLocationFragment fragment) {
    injectRegisterLocationFragment(fragment);
  }

  public abstract void injectRegisterAccountFragment(RegisterAccountFragment registerAccountFragment);

  @Override
  public final void inject(RegisterAccountFragment fragment) {
    injectRegisterAccountFragment(fragment);
  }

  public abstract void injectMainFragment(ConnectionTabsFragment mainFragment);

  @Override
  public final void injectConnectionTabsFragment(ConnectionTabsFragment fragment) {
    injectMainFragment(fragment);
  }

  public abstract void injectHeightPickerFragment(HeightPickerFragment heightPickerFragment);

  @Override
  public final void inject(HeightPickerFragment fragment) {
    injectHeightPickerFragment(fragment);
  }

  public abstract void injectOptionEditFragment(OptionEditFragment optionEditFragment);

  @Override
  public final void inject(OptionEditFragment fragment) {
    injectOptionEditFragment(fragment);
  }

  public abstract void injectSearchListFragment(SearchListFragment searchListFragment);

  @Override
  public final void inject(SearchListFragment fragment) {
    injectSearchListFragment(fragment);
  }

  public abstract void injectMatchFragment(ConnectionsFragment matchFragment);

  @Override
  public final void injectConnectionsFragment(ConnectionsFragment fragment) {
    injectMatchFragment(fragment);
  }

  public abstract void injectQuestionnaireBirthdayFragment(QuestionnaireBirthdayFragment questionnaireBirthdayFragment);

  @Override
  public final void inject(QuestionnaireBirthdayFragment fragment) {
    injectQuestionnaireBirthdayFragment(fragment);
  }

  public abstract void injectSummaryFragment(SummaryFragment summaryFragment);

  @Override
  public final void inject(SummaryFragment fragment) {
    injectSummaryFragment(fragment);
  }

  public abstract void injectOptionSelectFragment(OptionSelectFragment optionSelectFragment);

  @Override
  public final void inject(OptionSelectFragment fragment) {
    injectOptionSelectFragment(fragment);
  }

  public abstract void injectDetailFragment(SearchResultFragment detailFragment);

  @Override
  public final void injectSearchResultFragment(SearchResultFragment fragment) {
    injectDetailFragment(fragment);
  }

  public abstract void injectRegisterPhotoFragment(RegisterPhotoFragment registerPhotoFragment);

  @Override
  public final void inject(RegisterPhotoFragment fragment) {
    injectRegisterPhotoFragment(fragment);
  }

  public abstract void injectNicknameFragment(NicknameFragment nicknameFragment);

  @Override
  public final void inject(NicknameFragment fragment) {
    injectNicknameFragment(fragment);
  }

  public abstract void injectUserFragment(MatchFragment userFragment);

  @Override
  public final void inject(MatchFragment fragment) {
    injectUserFragment(fragment);
  }

  public abstract void injectSearchFragment(MatchedUsersFragment searchFragment);

  @Override
  public final void injectFourthFragment(MatchedUsersFragment fragment) {
    injectSearchFragment(fragment);
  }

  public abstract void injectRegisterBirthdayFragment(RegisterBirthdayFragment registerBirthdayFragment);

  @Override
  public final void inject(RegisterBirthdayFragment fragment) {
    injectRegisterBirthdayFragment(fragment);
  }

  public abstract void injectRegisterSeekFragment(RegisterSeekFragment registerSeekFragment);

  @Override
  public final void inject(RegisterSeekFragment fragment) {
    injectRegisterSeekFragment(fragment);
  }
}
