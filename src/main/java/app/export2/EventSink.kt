/*
 * Declares a single-method receiver for AdEvent values.
 */
package app.export2

interface EventSink {
    fun onEvent(event: AdEvent)
}
