/*
 * Keeps pending entries on a stack. If any exist, verify throws the exception that ErrorReporter
 * builds from a copy of them. The stack is emptied before that call, so a second verify does not
 * throw again for the same entries.
 */
package errors;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class ErrorCollector implements ErrorVerifier {
    
    private final Stack<entries.PendingEntry> errors = new Stack<>();

    @Override
    public void verify() {
        if(!this.errors.isEmpty()) {
            throw reporting.ErrorReporter.createException(this.drainErrors());
        }
    }

    // Copies the pending entries and empties the stack.
    private List<entries.PendingEntry> drainErrors() {
        // Copied bottom of the stack first, before clearing, so the returned list outlives the
        // clear.
        final List<entries.PendingEntry> ret = new ArrayList<>(this.errors);
        this.clear();
        return ret;
    }

    public void clear() {
        errors.clear();
    }
}
