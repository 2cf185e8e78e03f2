package app.logging

import app.export2.AdEvent
import app.export2.EventSink

class LogEventListener : EventSink {
    override fun onEvent(event: AdEvent) {
        // No-op: events are ignored.
    }
}
