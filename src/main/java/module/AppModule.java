package module;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/**
 * App-wide bindings of AppComponent that are not built from a constructor.
 */
public final class AppModule {
  /**
   * The context the data sources run their network and database work in.
   */
  public CoroutineContext provideCoroutineContext() {
    return Dispatchers.getIO();
  }
}
