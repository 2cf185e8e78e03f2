package app.sensing

import cipher.StringCipher
import com.prinovo.logging.internal.spidersense.SpiderSenseLoggerDelegate.IOException
import app.export2.AdEvent
import app.export2.EventSink
import app.proto.AnalyticsLogger
import logging.log
import app.logging.prefix.PrefixedLoggers
import reporting.toErrorInfo
import reporting.toLabel
import reporting.toTextList
import errors.Result2
import app.rewards.AdFormat
import app.serialization2.PrimitiveMap
import util.StringDecoder
import events.DebugEvent
import events.DebugEvent.ErrorCategory

class SpiderSenseEventHandler(spiderSense: AnalyticsLogger) : EventSink {
    companion object {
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

        private val levelNames = listOf(
            StringDecoder.decode(665, ""),
            StringDecoder.decode(6, ""),
            StringDecoder.decode(226, "")
        )
    }

    private val logger = PrefixedLoggers.withPrefixCategory(spiderSense, StringCipher.decode("", -10))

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

    override fun onEvent(event: AdEvent) {
        when (event) {
            is AdEvent.Empty2 -> {
                logger.log(warningTags, ErrorCategory.INFO)
            }

            is AdEvent.ExceptionFailure -> {
                logger.log(debugTags, ErrorCategory.ERROR, extras = event.exception.toErrorInfo())
            }

            is AdEvent.Idle2 -> {
                logger.responseLogs().start(DebugEvent(messageTags, ErrorCategory.INFO))
            }

            is AdEvent.SetupFailed -> {
                logger.responseLogs().fail(
                    DebugEvent(messageTags, ErrorCategory.WARNING, event.setupError ?: "")
                )
            }

            is AdEvent.Idle3 -> {
                logger.responseLogs().finish(DebugEvent(messageTags, ErrorCategory.INFO))
            }

            is AdEvent.Failed -> {
                val error = event.error
                val prefixed = PrefixedLoggers.withPrefixTags(logger, startTags)
                val tags = listOf(error.source.tag)
                val category = error.code.toLevel()
                val message = error.message
                val extras = PrimitiveMap()
                extras.putString(StringCipher.decode("", 164), error.context.id)
                extras.putString(StringCipher.decode("", 2835), error.detail.toString())
                prefixed.log(tags, category, message, extras = extras)
            }

            is AdEvent.Requested -> {
                val lf1 = logger.responseLogs()
                val mk = PrimitiveMap()
                event.exportFormat?.toLabel()?.let { label ->
                    mk.putString(StringCipher.decode("", 220), label)
                }
                mk.putList(StringCipher.decode("", 111), event.projectIds.toTextList())
                lf1.mark(DebugEvent(retryTags, ErrorCategory.DEBUG, extras = mk))
            }

            is AdEvent.Queued -> {
                val lf1 = logger.responseLogs()
                val mk = PrimitiveMap()
                event.exportFormat?.toLabel()?.let { label ->
                    mk.putString(StringCipher.decode("", 72), label)
                }
                mk.putList(StringCipher.decode("", 31), event.projectIds.toTextList())
                lf1.start(DebugEvent(retryTags, extras = mk))
            }

            is AdEvent.Failed2 -> {
                val lf1 = logger.responseLogs()
                val mk = event.exception.toErrorInfo()
                event.exportFormat?.toLabel()?.let { label ->
                    mk.putString(StringCipher.decode("", 6), label)
                }
                mk.putList(StringCipher.decode("", 3), event.projectIds.toTextList())
                lf1.fail(DebugEvent(retryTags, ErrorCategory.ERROR, extras = mk))
            }

            is AdEvent.Pending -> {
                val lf1 = logger.responseLogs()
                val mk = PrimitiveMap()
                event.exportFormat?.toLabel()?.let { label ->
                    mk.putString(StringCipher.decode("", 4), label)
                }
                mk.putList(StringCipher.decode("", 2301), event.projectIds.toTextList())
                lf1.start(DebugEvent(cancelTags, extras = mk))
            }

            is AdEvent.ExportFailed -> {
                val lf1 = logger.responseLogs()
                val mk = event.exception.toErrorInfo()
                event.format?.toLabel()?.let { label ->
                    mk.putString(StringCipher.decode("", 22), label)
                }
                mk.putList(StringCipher.decode("", 157), event.projectIds.toTextList())
                lf1.fail(DebugEvent(cancelTags, ErrorCategory.ERROR, extras = mk))
            }

            is AdEvent.ProjectsSelected -> {
                val lf1 = logger.responseLogs()
                val mk = PrimitiveMap()
                event.exportFormat?.toLabel()?.let { label ->
                    mk.putString(StringCipher.decode("", 24), label)
                }
                mk.putList(StringCipher.decode("", 2867), event.projectIds.toTextList())
                lf1.finish(DebugEvent(cancelTags, extras = mk))
            }

            is AdEvent.ProjectsExport -> {
                val lf1 = logger.responseLogs()
                val mk = PrimitiveMap()
                event.format?.toLabel()?.let { label ->
                    mk.putString(StringCipher.decode("", 1075), label)
                }
                mk.putList(StringCipher.decode("", 81), event.projectIds.toTextList())
                lf1.finish(DebugEvent(retryTags, extras = mk))
            }

            is AdEvent.SkuSelected -> {
                logger.log(textTags, ErrorCategory.WARNING, StringCipher.decode("", 185) + event.sku)
            }

            is AdEvent.ThrownError -> {
                logger.log(sendTags, ErrorCategory.WARNING, extras = event.exception.toErrorInfo())
            }

            is AdEvent.Closed3 -> {
                logger.log(infoTags, ErrorCategory.INFO)
            }

            is AdEvent.Failure2 -> {
                val mk = event.exception?.toErrorInfo() ?: PrimitiveMap()
                logger.log(errorTags, ErrorCategory.ERROR, extras = mk)
            }

            is AdEvent.Empty -> {
                logger.log(alertTags, ErrorCategory.INFO)
            }

            is AdEvent.Error -> {
                logger.log(noticeTags, ErrorCategory.ERROR, extras = event.exception.toErrorInfo())
            }

            is AdEvent.Finished -> {
                logger.log(fatalTags, ErrorCategory.INFO)
            }

            is AdEvent.ErrorState -> {
                logger.log(timeoutTags, ErrorCategory.ERROR, extras = event.exception.toErrorInfo())
            }

            is AdEvent.HookedProductsAltState -> {
                val mk = PrimitiveMap()
                val key = StringCipher.decode("", -12)
                val hook = event.hook
                mk.putString(key, hook ?: "")
                logger.log(linkTags, ErrorCategory.INFO, extras = mk)
            }

            is AdEvent.Loaded -> {
                when (event.type) {
                    AdFormat.REWARDED -> logger.log(resetTags, ErrorCategory.INFO)
                    AdFormat.INTERSTITIAL -> logger.log(stateTags, ErrorCategory.INFO)
                    else -> {}
                }
            }

            is AdEvent.Failure -> {
                logger.log(levelNames, ErrorCategory.ERROR, event.description, event.errorCode)
            }

            is AdEvent.CodedFailure -> {
                logger.log(levelNames, ErrorCategory.ERROR, event.description, event.errorCode)
            }
        }
    }
}
