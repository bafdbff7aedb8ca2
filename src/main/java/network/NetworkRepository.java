package network;

import app.context.ContextHolder;

/**
 * Network-side settings of a ViewModel, built on the application context.
 */
public final class NetworkRepository {
  private final ContextHolder contextHolder;

  public NetworkRepository(ContextHolder contextHolder) {
    this.contextHolder = contextHolder;
  }
}
