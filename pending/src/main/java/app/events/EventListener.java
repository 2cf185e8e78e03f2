/*
 * Callback contract that receives an Event parameterized by type T.
 */
package app.events;

public interface EventListener<T>
{
    void onEvent(Event<T> event);
}
