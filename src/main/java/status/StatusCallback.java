package status;

import android.view.View;

/**
 * Clicks on the status views of a StatusLayoutHelper: onRetry for the empty or error text and the
 * error view's button, onEmptyClick for the empty view's button.
 */
public interface StatusCallback {
    void onRetry(View view);

    void onEmptyClick(View view);
}
