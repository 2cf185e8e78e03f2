/*
 * Wraps analytics loggers, event flows and event sinks so that a fixed list of prefix categories
 * is put in front of every category list before the call reaches the wrapped object. A prefixed
 * logger holds a prefixed flow, which holds a prefixed sink, so the same prefix is applied on all
 * three paths. Calls that carry no categories pass through unchanged.
 */
package app.logging.prefix

import events.DebugEvent
import events.EventFlow
import events.EventResult
import functional.Either
import app.proto.AnalyticsLogger
import app.serialization2.PrimitiveMap
import sink.EventHandle
import sink.EventSink
import sink.LogError

fun AnalyticsLogger.withPrefixCategory(prefixCategory: String): AnalyticsLogger =
    prefixedLogger(listOf(prefixCategory))

/**
 * The prefixes keep their vararg order, so the first argument becomes the outermost category.
 */
fun AnalyticsLogger.withPrefixCategories(vararg prefixCategories: String): AnalyticsLogger =
    prefixedLogger(prefixCategories.toList())

fun EventSink.newPrefixedSink(
    prefixCategories: List<String>
): EventSink =
    PrefixedCategoryLogger(this, prefixCategories)

fun AnalyticsLogger.prefixedLogger(prefixCategories: List<String>): AnalyticsLogger {
    val analyticsLogger: AnalyticsLogger = this
    return object : AnalyticsLogger {
        /**
         * Built once when the wrapper is created, so every eventFlow() call returns the same
         * prefixed flow.
         */
        private val eventFlow = analyticsLogger.eventFlow().prefixEventLogger(prefixCategories)

        override fun log(debugEvent: DebugEvent) =
            analyticsLogger.log(debugEvent.prefixEvent(prefixCategories))

        /**
         * Delegated unchanged because the info provider carries no categories.
         */
        override fun setInfoProvider(infoProvider: suspend () -> PrimitiveMap?) =
            analyticsLogger.setInfoProvider(infoProvider)

        override fun eventFlow(): EventFlow = eventFlow
    }
}

fun EventFlow.prefixEventLogger(prefixCategories: List<String>): EventFlow {
    return object : EventFlow {
        private val sink = this@prefixEventLogger.sink().newPrefixedSink(prefixCategories)
        override fun sink(): EventSink = sink

        override fun logEvent(debugEvent: DebugEvent, id: String) =
            this@prefixEventLogger.logEvent(debugEvent.prefixEvent(prefixCategories), id)

        override fun logError(debugEvent: DebugEvent, id: String) =
            this@prefixEventLogger.logError(debugEvent.prefixEvent(prefixCategories), id)

        override fun logCategory(debugEvent: DebugEvent, id: String) =
            this@prefixEventLogger.logCategory(debugEvent.prefixEvent(prefixCategories), id)

        // The returned handle refers to the original, unprefixed event.
        override fun logWithHandle(debugEvent: DebugEvent, id: String): EventResult =
            this@prefixEventLogger.logWithHandle(debugEvent.prefixEvent(prefixCategories), id).let {
                EventHandle(debugEvent, id, this)
            }
    }
}

/**
 * The prefix goes first and duplicates are kept. For example, prefix ["ads"] with categories
 * ["load", "ads"] gives ["ads", "load", "ads"]. A new event is returned by copy, so the receiver
 * is not modified.
 */
fun DebugEvent.prefixEvent(prefixCategories: List<String>): DebugEvent =
    copy(categories = prefixCategories + categories)

/**
 * Applies the same prefixing at the sink level. Both logEvent and measure prepend the prefix and
 * return the wrapped sink's result unchanged.
 */
private class PrefixedCategoryLogger(
    private val eventSink: EventSink,
    private val prefixCategories: List<String>
) : EventSink {
    override fun logEvent(
        categories: List<String>,
        param: String
    ): Either<LogError, Unit> =
        eventSink.logEvent(prefixCategories + categories, param)

    override fun measure(
        categories: List<String>,
        param: String
    ): Either<LogError, Double> =
        eventSink.measure(prefixCategories + categories, param)
}
