/*
 * Passes each event on to every sink in the set, in the set's iteration order.
 */
package app.events2

import app.export2.AdEvent
import app.export2.EventListener
import app.export2.EventSink

class EventDispatcher(private val loggerDelegates: Set<EventSink>) : EventListener {

    override fun onEvent(event: AdEvent) {
        loggerDelegates.forEach { listener ->
            listener.onEvent(event)
        }
    }
}
