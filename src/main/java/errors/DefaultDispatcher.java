package errors;

/**
 * Hands each exception straight to the given receiver, on the calling thread.
 */
public class DefaultDispatcher implements Dispatcher {
    @Override
    public void handle(Object exception, receivers.Receiver receiver) {
        receiver.receive(exception);
    }
}
