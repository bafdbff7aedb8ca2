/*
 * Gives each thread its own Dispatcher, a DefaultDispatcher created the first time that thread
 * calls getHandler.
 */
package errors;

public class HandlerHolder {

    private static final ThreadLocal<Dispatcher> handler = new ThreadLocal<Dispatcher>() {
        @Override
        protected Dispatcher initialValue() {
            return new DefaultDispatcher();
        }
    };

    public static final Dispatcher getHandler() {
        return handler.get();
    }
}
