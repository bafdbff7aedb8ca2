package errors;

/**
 * Checks the errors gathered so far and throws when there are any.
 */
public interface ErrorVerifier {
    void verify();
}
