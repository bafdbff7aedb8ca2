package app.injection;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

import javax.inject.Provider;

/**
 * The component of one ViewModel creation. Its map gives the provider of each ViewModel by class
 * name.
 */
public abstract class ViewModelComponent implements GeneratedComponent,
    dagger.hilt.android.components.ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {

  public abstract Map<String, Provider<ViewModel>> getViewModelProviders();

  @Override
  public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    return getViewModelProviders();
  }
}
