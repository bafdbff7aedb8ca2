/*
 * Holds one error object as given, and toString shows it through String.valueOf, so a null error
 * prints as "null".
 */
package entries;

/**
 * One error waiting to be reported.
 */
public class PendingEntry {
    private final Object error;

    public PendingEntry(Object error) {
        this.error = error;
    }

    public Object getError() {
        return error;
    }

    @Override
    public String toString() {
        return String.valueOf(error);
    }
}
