package app.callback;

import androidx.core.util.Consumer;

/**
 * Receives one result, such as a location fix. It is a Consumer, so location requests can take it
 * directly.
 */
public interface ResultCallback<T> extends Consumer<T> {
}
