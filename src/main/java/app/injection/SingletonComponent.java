package app.injection;

import com.quatavex.hookupapp.fling.App;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Set;

/**
 * The application-wide component. BaseApplication builds one and injects App through it; the Hilt
 * runtime reaches it through the application for the retained component builder and the
 * getContext() flag of fragments.
 */
public abstract class SingletonComponent implements GeneratedComponent,
    dagger.hilt.components.SingletonComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {

  public abstract void injectApplication(App app);

  public abstract Set<Boolean> getDisabledFlags();

  @Override
  public final Set<Boolean> getDisableFragmentGetContextFix() {
    return getDisabledFlags();
  }
}
