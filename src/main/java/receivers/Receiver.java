package receivers;

/**
 * Takes an exception handed on by a dispatcher.
 */
public interface Receiver {
    void receive(Object exception);
}
