/*
 * Finds a handler for a resource class in an ordered list of type and handler pairs.
 */
package registry;

import codec.Handler;

import java.util.ArrayList;

public final class HandlerRegistry {

    public final ArrayList<HandlerEntry<?>> handlers = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public final synchronized <Z> Handler<Z> findHandler(Class<Z> resourceClass) {
        int size = handlers.size();
        for (int i = 0; i < size; i++) {
            final HandlerEntry<?> entry = handlers.get(i);
            if (entry.type.isAssignableFrom(resourceClass)) {
                return (Handler<Z>) entry.handler;
            }
        }

        return null;
    }

    public static final class HandlerEntry<T> {

        public final Class<T> type;
        public final Handler<T> handler;

        public HandlerEntry(Class<T> type, Handler<T> handler) {
            this.type = type;
            this.handler = handler;
        }
    }
}
