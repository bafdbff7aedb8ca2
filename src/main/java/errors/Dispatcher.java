/*
 * Declares one operation that takes an exception object and a receiver, and implementations decide
 * how to handle it.
 */
package errors;

public interface Dispatcher {
    public void handle(Object exception, receivers.Receiver receiver);
}
