package reporting;

import java.util.List;

import entries.PendingEntry;

/**
 * Turns gathered errors into one exception whose message lists them all.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static RuntimeException createException(List<PendingEntry> entries) {
        StringBuilder message = new StringBuilder(entries.size() + " error(s):");
        for (PendingEntry entry : entries) {
            message.append('\n').append(entry);
        }
        return new RuntimeException(message.toString());
    }
}
