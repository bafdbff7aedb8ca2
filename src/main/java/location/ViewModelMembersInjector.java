package location;

import app.event.UserRemoteDataSource;
import app.location.LocationViewModel;

import network.NetworkRepository;

/**
 * Sets the injected members of every ViewModel, all of which extend LocationViewModel.
 */
public final class ViewModelMembersInjector {
  private ViewModelMembersInjector() {
  }

  public static void injectRepository(LocationViewModel instance, UserRemoteDataSource repository) {
    instance.repository = repository;
  }

  public static void injectNetworkRepository(LocationViewModel instance, NetworkRepository networkRepository) {
    instance.settings = networkRepository;
  }
}
