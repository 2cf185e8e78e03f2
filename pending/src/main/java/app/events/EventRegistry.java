/*
 * Subscription point pairing an event class with an Executor and a listener.
 */
package app.events;

import java.util.concurrent.Executor;

public interface EventRegistry {
    /**
     * A listener typed for any supertype of T is accepted here.
     */
    public <T> void subscribe(Class<T> type, Executor executor, EventListener<? super T> listener);
}
