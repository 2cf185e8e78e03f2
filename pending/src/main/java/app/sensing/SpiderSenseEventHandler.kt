/*
 * Turns each incoming ad event into one analytics log entry on a single prefixed logger. The
 * companion object builds fixed tag lists once, several of them a shared base list plus one
 * specific tag. onEvent picks, per event type, a tag list, a category, an optional message and an
 * optional map of extra fields, then sends them one of three ways: straight through emit, through
 * the logger's eventFlow() with logEvent, logError or logCategory, or through a logger prefixed
 * with startTags. The only other state is the logger built at construction.
 */
package app.sensing

import cipher.StringCipher
import com.prinovo.logging.internal.spidersense.SpiderSenseLoggerDelegate.IOException
import app.export2.AdEvent
import app.export2.EventSink
import app.proto.AnalyticsLogger
import logging.log
import app.logging.prefix.prefixedLogger
import app.logging.prefix.withPrefixCategory
import app.proto.emit
import reporting.toErrorInfo
import reporting.toLabel
import reporting.toTextList
import errors.Result2
import app.rewards.AdFormat
import app.serialization2.PrimitiveMap
import util.StringDecoder
import events.DebugEvent
import events.DebugEvent.ErrorCategory

/**
 * Receives events through the EventSink interface. Every event goes through onEvent, and the class
 * holds no state besides the logger and the companion's tag lists.
 */
class SpiderSenseEventHandler(spiderSense: AnalyticsLogger) : EventSink {
    companion object {
        /**
         * These lists are created once when the class loads and are shared by all instances. Each
         * list built with "+" keeps the parent list's entry first and adds one tag, so warningTags
         * has two elements, base first.
         */
        private val startTags = listOf(StringDecoder.decode(1127, ""))
        private val baseTags = listOf(StringDecoder.decode(62, ""))
        private val warningTags = baseTags + listOf(StringDecoder.decode(369, ""))
        private val debugTags = baseTags + listOf(StringDecoder.decode(6, ""))
        private val infoTags = baseTags + listOf(StringDecoder.decode(36, ""))
        private val errorTags = baseTags + listOf(StringDecoder.decode(38, ""))
        private val alertTags = baseTags + listOf(StringDecoder.decode(74, ""))
        private val noticeTags = baseTags + listOf(StringDecoder.decode(627, ""))
        private val fatalTags = baseTags + listOf(StringDecoder.decode(2107, ""))
        private val timeoutTags = baseTags + listOf(StringDecoder.decode(31, ""))
        private val messageTags = listOf(StringDecoder.decode(6, ""))
        private val sendTags = listOf(StringDecoder.decode(4, ""))
        private val textTags = listOf(StringDecoder.decode(29, ""))
        private val ackTags = listOf(StringDecoder.decode(51, ""))
        private val retryTags = ackTags + listOf(StringDecoder.decode(68, ""))
        private val cancelTags = ackTags + listOf(StringDecoder.decode(1035, ""))
        private val coreTags = listOf(StringDecoder.decode(-19, ""))
        private val linkTags = coreTags + listOf(StringDecoder.decode(165, ""))
        private val stateTags = coreTags + listOf(StringDecoder.decode(4, ""))
        private val resetTags = coreTags + listOf(StringDecoder.decode(14, ""))

        /**
         * A three-element tag list used only by the Failure and CodedFailure branches.
         */
        private val levelNames = listOf(
            StringDecoder.decode(665, ""),
            StringDecoder.decode(6, ""),
            StringDecoder.decode(226, "")
        )
    }

    /**
     * Wraps the injected logger with a prefix category once. Every branch below logs through this
     * wrapped logger or through a logger derived from it.
     */
    private val logger = spiderSense.withPrefixCategory(StringCipher.decode("", -10))

    // Maps a result's level onto the category used for logging.
    private fun Result2.Code.toLevel(): ErrorCategory? {
        return try {
            when (this) {
                Result2.Code.INFO -> ErrorCategory.INFO
                Result2.Code.DEBUG -> ErrorCategory.DEBUG
                Result2.Code.ERROR -> ErrorCategory.ERROR
                Result2.Code.WARNING -> ErrorCategory.WARNING
            }
        } catch (ioe: IOException) {
            null
        }
    }

    /**
     * Handles one event per call. Events with none of the types below produce no log entry.
     */
    override fun onEvent(event: AdEvent) {
        when (event) {
            is AdEvent.Empty2 -> {
                logger.emit(warningTags, ErrorCategory.INFO)
            }

            is AdEvent.ExceptionFailure -> {
                logger.emit(debugTags, ErrorCategory.ERROR, info = event.exception.toErrorInfo())
            }

            is AdEvent.Idle2 -> {
                // The Idle2, SetupFailed and Idle3 branches all log messageTags through
                // eventFlow(). They differ in the method called (logEvent, logError or
                // logCategory) and in the category used.
                logger.eventFlow().logEvent(DebugEvent(messageTags, ErrorCategory.INFO))
            }

            is AdEvent.SetupFailed -> {
                logger.eventFlow().logError(
                    DebugEvent(messageTags, ErrorCategory.WARNING, event.setupError ?: "")
                )
            }

            is AdEvent.Idle3 -> {
                logger.eventFlow().logCategory(DebugEvent(messageTags, ErrorCategory.INFO))
            }

            is AdEvent.Failed -> {
                // The tags come from the error's source, not from the companion's lists. The
                // startTags prefix is applied by a separate prefixed logger for this entry only.
                val error = event.error
                val prefixed = logger.prefixedLogger(startTags)
                val tags = listOf(error.source.tag)
                val category = error.code.toLevel()
                val message = error.message
                val extras = PrimitiveMap()
                // The extras hold the context id and the detail's string form under two fixed
                // keys.
                extras.putString(StringCipher.decode("", 164), error.context.id)
                extras.putString(StringCipher.decode("", 2835), error.detail.toString())
                // The category may be null here if toLevel caught an IOException.
                prefixed.emit(tags, category, message, info = extras)
            }

            is AdEvent.Requested -> {
                val lf1 = logger.eventFlow()
                val mk = PrimitiveMap()
                // The format label is added only when both the format and its label are non-null.
                // The project ids are always added, so an empty id list is still logged as an
                // empty list. The six branches after this one follow the same pattern.
                event.exportFormat?.toLabel()?.let { label ->
                    mk.putString(StringCipher.decode("", 220), label)
                }
                mk.putList(StringCipher.decode("", 111), event.projectIds.toTextList())
                // This branch uses logger.log with an explicit DEBUG category. The Queued,
                // Pending, ProjectsSelected and ProjectsExport branches pass no category and get
                // the DebugEvent default.
                logger.log(DebugEvent(retryTags, ErrorCategory.DEBUG, info = mk))
            }

            is AdEvent.Queued -> {
                val lf1 = logger.eventFlow()
                val mk = PrimitiveMap()
                event.exportFormat?.toLabel()?.let { label ->
                    mk.putString(StringCipher.decode("", 72), label)
                }
                mk.putList(StringCipher.decode("", 31), event.projectIds.toTextList())
                // Requested, Queued, Failed2 and ProjectsExport log under retryTags. Pending,
                // ExportFailed and ProjectsSelected log under cancelTags.
                lf1.logEvent(DebugEvent(retryTags, info = mk))
            }

            is AdEvent.Failed2 -> {
                val lf1 = logger.eventFlow()
                // The map starts from the exception's error info, so the label and ids are added
                // next to the exception fields in the same map.
                val mk = event.exception.toErrorInfo()
                event.exportFormat?.toLabel()?.let { label ->
                    mk.putString(StringCipher.decode("", 6), label)
                }
                mk.putList(StringCipher.decode("", 3), event.projectIds.toTextList())
                lf1.logError(DebugEvent(retryTags, ErrorCategory.ERROR, info = mk))
            }

            is AdEvent.Pending -> {
                val lf1 = logger.eventFlow()
                val mk = PrimitiveMap()
                event.exportFormat?.toLabel()?.let { label ->
                    mk.putString(StringCipher.decode("", 4), label)
                }
                mk.putList(StringCipher.decode("", 2301), event.projectIds.toTextList())
                lf1.logEvent(DebugEvent(cancelTags, info = mk))
            }

            is AdEvent.ExportFailed -> {
                val lf1 = logger.eventFlow()
                // ExportFailed reads event.format where Pending reads exportFormat. The rest of
                // its steps match Failed2.
                val mk = event.exception.toErrorInfo()
                event.format?.toLabel()?.let { label ->
                    mk.putString(StringCipher.decode("", 22), label)
                }
                mk.putList(StringCipher.decode("", 157), event.projectIds.toTextList())
                lf1.logError(DebugEvent(cancelTags, ErrorCategory.ERROR, info = mk))
            }

            is AdEvent.ProjectsSelected -> {
                val lf1 = logger.eventFlow()
                val mk = PrimitiveMap()
                event.exportFormat?.toLabel()?.let { label ->
                    mk.putString(StringCipher.decode("", 24), label)
                }
                mk.putList(StringCipher.decode("", 2867), event.projectIds.toTextList())
                lf1.logCategory(DebugEvent(cancelTags, info = mk))
            }

            is AdEvent.ProjectsExport -> {
                val lf1 = logger.eventFlow()
                val mk = PrimitiveMap()
                event.format?.toLabel()?.let { label ->
                    mk.putString(StringCipher.decode("", 1075), label)
                }
                mk.putList(StringCipher.decode("", 81), event.projectIds.toTextList())
                lf1.logCategory(DebugEvent(retryTags, info = mk))
            }

            is AdEvent.SkuSelected -> {
                // The SKU is joined to a decoded prefix to form the message text.
                logger.emit(textTags, ErrorCategory.WARNING, StringCipher.decode("", 185) + event.sku)
            }

            is AdEvent.ThrownError -> {
                logger.emit(sendTags, ErrorCategory.WARNING, info = event.exception.toErrorInfo())
            }

            is AdEvent.Closed3 -> {
                logger.emit(infoTags, ErrorCategory.INFO)
            }

            is AdEvent.Failure2 -> {
                // The exception is optional here. With no exception, an empty map is passed so
                // that info is never null.
                val mk = event.exception?.toErrorInfo() ?: PrimitiveMap()
                logger.emit(errorTags, ErrorCategory.ERROR, info = mk)
            }

            is AdEvent.Empty -> {
                logger.emit(alertTags, ErrorCategory.INFO)
            }

            is AdEvent.Error -> {
                logger.emit(noticeTags, ErrorCategory.ERROR, info = event.exception.toErrorInfo())
            }

            is AdEvent.Finished -> {
                logger.emit(fatalTags, ErrorCategory.INFO)
            }

            is AdEvent.ErrorState -> {
                logger.emit(timeoutTags, ErrorCategory.ERROR, info = event.exception.toErrorInfo())
            }

            is AdEvent.HookedProductsAltState -> {
                val mk = PrimitiveMap()
                val key = StringCipher.decode("", -12)
                val hook = event.hook
                // A null hook is stored as an empty string, so the key is always present in the
                // map.
                mk.putString(key, hook ?: "")
                logger.emit(linkTags, ErrorCategory.INFO, info = mk)
            }

            is AdEvent.Loaded -> {
                // Only REWARDED and INTERSTITIAL loads are logged, under resetTags and stateTags.
                // Any other format returns without logging.
                when (event.type) {
                    AdFormat.REWARDED -> logger.emit(resetTags, ErrorCategory.INFO)
                    AdFormat.INTERSTITIAL -> logger.emit(stateTags, ErrorCategory.INFO)
                    else -> {}
                }
            }

            is AdEvent.Failure -> {
                // Failure and CodedFailure log the same way: levelNames, ERROR, the description as
                // the message and errorCode as the fourth positional argument.
                logger.emit(levelNames, ErrorCategory.ERROR, event.description, event.errorCode)
            }

            is AdEvent.CodedFailure -> {
                logger.emit(levelNames, ErrorCategory.ERROR, event.description, event.errorCode)
            }
        }
    }
}
