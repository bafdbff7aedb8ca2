package app.context;

import android.content.Context;

/**
 * Holds the application context for the objects AppComponent builds from it.
 */
public final class ContextHolder {
  private final Context context;

  public ContextHolder(Context context) {
    this.context = context;
  }
}
