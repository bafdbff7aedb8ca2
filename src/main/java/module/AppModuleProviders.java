package module;

import dagger.internal.Preconditions;

import kotlin.coroutines.CoroutineContext;

/**
 * Static entry for AppComponent to the bindings of AppModule.
 */
public final class AppModuleProviders {
  private AppModuleProviders() {
  }

  public static CoroutineContext provideCoroutineContext(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineContext());
  }
}
