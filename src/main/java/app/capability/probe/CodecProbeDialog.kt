/*
 * Measures how far the device's video codecs go and stores the outcome. probeEncoders first reads
 * the largest supported height of encoders and decoders for two media types and uses it to choose
 * which of four resolution specs to test. It then runs a CapabilityTest for each spec in order,
 * while a Runnable on the handler keeps the progress dialog moving. The per-height results are
 * written to PersistSettings, listeners are notified, and an analytics event carries the results
 * with device, memory, screen and codec-report details. Every change to the dialog is posted
 * through the handler, so it happens on that handler's thread.
 */
package app.capability.probe

import android.app.Activity
import android.app.ActivityManager
import android.app.ProgressDialog
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import app.di.AppContextHolder
import com.prinovo.app.motion.persist.PersistSettings
import com.google.firebase.analytics.FirebaseAnalytics
import app.device.DeviceCaps
import devicetest.CapabilityTest
import devicetest.describe
import devicetest.testSpec
import codec.getCodecList as mediaCodecList
import util.StringDecoder
import text.TextDecoder
import app.util2.ContextHelpers
import java.io.File
import java.util.Random

/**
 * Drives progressDialog from 0 to its max during a probe; activity supplies the memory service and
 * the analytics instance, and is checked for destruction before dismissal.
 */
class CodecProbeDialog(private val activity: Activity, val progressDialog: ProgressDialog) {
    companion object

    /**
     * Handler() binds to the Looper of the thread that constructs this object, so construction
     * needs a thread with a Looper; all dialog updates below go through it.
     */
    internal val handler = Handler()

    /** Runs the probe; [onComplete] runs on the main thread once its dialog has closed. */
    fun runCheck(onComplete: () -> Unit) = probeEncoders(onComplete)

    /**
     * Summarises a text file as the block count, a colon, then its distinct dot-joined field
     * triples in sorted order with no separator between them; if the file does not exist, a fixed
     * decoded string is returned instead.
     */
    private fun readCodecReport(): String {
        val file = File(StringDecoder.decode("", 63))
        if (!file.exists()) {
            return StringDecoder.decode("", 1247)
        }

        val lines = file.readLines()
            .filter { it.contains("") }
        // Counts separator lines, including those that close an empty block.
        var blockCount = 0
        val entries = mutableListOf<String>()

        // Hold the fields of the block being read; a separator line flushes and clears them, so
        // fields that appear after the last separator are not added.
        var leading: String? = null
        var middle: String? = null
        var trailing: String? = null

        for (line in lines) {
            // Only letters and digits survive, lowercased, so spacing and punctuation around the
            // colon do not affect matching; a line without a colon yields the same text for key
            // and value.
            val key = line.substringBefore(':').filter { it.isLetterOrDigit() }.lowercase()
            val value = line.substringAfter(':').filter { it.isLetterOrDigit() }.lowercase()
            when (key) {
                StringDecoder.decode("", 30) -> leading = value.removePrefix(StringDecoder.decode("", 94))
                StringDecoder.decode("", 55) -> {
                    blockCount++
                    if (leading != null || middle != null || trailing != null) {
                        // Missing parts become empty, e.g. only a leading x and a trailing z give
                        // "x..z".
                        entries.add(
                            (leading ?: "") + '.' + (middle ?: "") + '.' + (trailing ?: "")
                        )
                    }
                    leading = null
                    middle = null
                    trailing = null
                }
                StringDecoder.decode("", 30) -> middle = value.removePrefix(StringDecoder.decode("", 5))
                StringDecoder.decode("", 1827) -> trailing = value.removePrefix(StringDecoder.decode("", -58))
            }
        }

        val sb = StringBuilder()
        sb.append(blockCount).append(':')

        // The sorted set drops duplicates and orders the entries; e.g. blockCount 3 with entries
        // b.c.d, a..z and b.c.d yields "3:a..zb.c.d".
        val sortedEntries = entries.toSortedSet()
        sb.append(sortedEntries.joinToString(""))
        return sb.toString()
    }

    fun probeEncoders(onComplete: () -> Unit) {
        // Splits every listed codec into encoders and decoders, then keeps those that list each of
        // two media types.
        val (encoders, decoders) = mediaCodecList().codecInfos.partition { it.isEncoder }
        val primaryEncoders = encoders.filter { it.supportedTypes.contains(TextDecoder.decode(795, "")) }
        val secondaryEncoders = encoders.filter { it.supportedTypes.contains(TextDecoder.decode(94, "")) }
        val primaryDecoders = decoders.filter { it.supportedTypes.contains(TextDecoder.decode(703, "")) }
        val secondaryDecoders = decoders.filter { it.supportedTypes.contains(TextDecoder.decode(3, "")) }

        // Largest upper height bound among the matching codecs, or null when none match.
        val primaryEncoderMax = primaryEncoders.mapNotNull {
            it.getCapabilitiesForType(TextDecoder.decode(6, "")).videoCapabilities.supportedHeights.upper
        }.maxOrNull()
        val primaryDecoderMax = primaryDecoders.mapNotNull {
            it.getCapabilitiesForType(TextDecoder.decode(405, "")).videoCapabilities.supportedHeights.upper
        }.maxOrNull()
        val secondaryEncoderMax = secondaryEncoders.mapNotNull {
            it.getCapabilitiesForType(TextDecoder.decode(35, "")).videoCapabilities.supportedHeights.upper
        }.maxOrNull()
        val secondaryDecoderMax = secondaryDecoders.mapNotNull {
            it.getCapabilitiesForType(TextDecoder.decode(3, "")).videoCapabilities.supportedHeights.upper
        }.maxOrNull()

        Log.d(
            TextDecoder.decode(6, ""),
            TextDecoder.decode(2805, "") + primaryEncoderMax +
                TextDecoder.decode(37, "") + primaryDecoderMax +
                TextDecoder.decode(187, "") + secondaryEncoderMax +
                TextDecoder.decode(5, "") + secondaryDecoderMax
        )

        val allSpecs = listOf(
            testSpec(1280, 720, 1000, 4),
            testSpec(1920, 1080, 1000, 4),
            testSpec(2560, 1440, 1000, 4),
            testSpec(3840, 2160, 1000, 4)
        )
        // Highest height that both an encoder and a decoder of the same kind can handle
        val primaryMax = listOfNotNull(primaryEncoderMax, primaryDecoderMax).minOrNull()
        val secondaryMax = listOfNotNull(secondaryEncoderMax, secondaryDecoderMax).minOrNull()
        // Either kind is enough, so the larger pair limit decides; e.g. primary encoder 2160 and
        // decoder 1080 give 1080, and with secondary at 1440, specs up to 1440 are tested. A pair
        // with only one known side uses that side alone.
        val supportedMax = listOfNotNull(primaryMax, secondaryMax).maxOrNull()
        // If no height is known at all, every spec is tested.
        val specs = if (supportedMax != null) allSpecs.filter { it.height <= supportedMax } else allSpecs

        val startTime = System.nanoTime()
        // Insertion-ordered, so the per-height log lines follow the order in which the specs ran.
        val results = LinkedHashMap<Int, Int>()
        val stepDurationMs = 4000
        // Shared across steps, so the creep in a new step is timed from the last report of an
        // earlier step until the new step reports.
        var lastReportTime = System.nanoTime()
        var shownProgress = 0
        // targetProgress only grows, so the bar never moves backwards.
        var targetProgress = 0

        specs.forEachIndexed { index, spec ->
            val totalUnits = specs.size * 1000
            var reported = 0
            var seenReport = 0
            var running = true

            // Reschedules itself every 50 ms until running is cleared.
            val ticker = object : Runnable {
                override fun run() {
                    if (!running) return
                    val now = System.nanoTime()
                    if (reported != seenReport) {
                        seenReport = reported
                        lastReportTime = now
                    }
                    // Keep the bar creeping forward between progress reports of the current step
                    val sinceReportMs = (now - lastReportTime) / 1_000_000L
                    // Adds one unit per 4 ms since the last report, capped at 999 so a step never
                    // fills its whole share; e.g. reported 200 and 2000 ms without a report give
                    // 200 + 500 = 700.
                    val withinStep = minOf(999, reported + (sinceReportMs * 1000L / stepDurationMs).toInt())
                    // With index 1 of four specs and a progressDialog.max of 100, withinStep 700
                    // gives (1000 + 700) * 100 / 4000 = 42 after integer division.
                    targetProgress = maxOf(targetProgress, (index * 1000 + withinStep) * progressDialog.max / totalUnits)
                    if (shownProgress < targetProgress) {
                        shownProgress = targetProgress
                        progressDialog.progress = shownProgress
                    }
                    handler.postDelayed(this, 50L)
                }
            }

            val context = AppContextHolder.get().applicationContext
            val result = CapabilityTest(spec, context).run { progress ->
                reported = progress
                // Removing before posting also drops the pending self-rescheduled run, so one
                // ticker stays queued per report.
                handler.removeCallbacks(ticker)
                handler.post(ticker)
            }
            // Clearing running stops a ticker that was already dequeued, and removeCallbacks drops
            // any that are still queued.
            running = false
            handler.removeCallbacks(ticker)

            // The encoder count when any encoder worked, 0 when only decoders worked, -1 when
            // neither did.
            results[spec.height] = if (result.encoderCount > 0) {
                result.encoderCount
            } else if (result.decoderCount > 0) {
                0
            } else {
                -1
            }

            Log.d(TextDecoder.decode(817, ""), TextDecoder.decode(37, "") + describe(result))
        }

        // Whole seconds, truncated.
        val elapsedSeconds = (System.nanoTime() - startTime) / 1000000000L
        Log.d(
            TextDecoder.decode(1333, ""),
            TextDecoder.decode(3245, "") + elapsedSeconds +
                TextDecoder.decode(6, "") + primaryEncoderMax + '/' + primaryDecoderMax +
                TextDecoder.decode(559, "") + secondaryEncoderMax + '/' + secondaryDecoderMax + ')'
        )
        for ((height, layers) in results) {
            Log.d(
                TextDecoder.decode(198, ""),
                TextDecoder.decode(1715, "") + height +
                    TextDecoder.decode(63, "") + layers +
                    TextDecoder.decode(116, "")
            )
        }

        // Heights skipped by the supportedMax filter have no entry and are stored as -1.
        PersistSettings.maxLayers720 = results[720] ?: -1
        PersistSettings.maxLayers1080 = results[1080] ?: -1
        PersistSettings.maxLayers1440 = results[1440] ?: -1
        PersistSettings.maxLayers2160 = results[2160] ?: -1

        val usable = results.filterValues { it >= 0 }
        // The largest height with a result of 0 or more, else 540; e.g. {720: 4, 1080: 0, 1440:
        // -1} gives maxRes 1080 and maxResWithVideo 720.
        PersistSettings.maxRes = usable.keys.maxOrNull() ?: 540

        val usableWithVideo = results.filterValues { it > 0 }
        PersistSettings.maxResWithVideo = usableWithVideo.keys.maxOrNull() ?: 540

        PersistSettings.deviceCapsCheckProd = Build.PRODUCT
        PersistSettings.deviceCapsCheckBypassed = false
        PersistSettings.deviceCapsCheckSuccess = true
        PersistSettings.deviceCapsCheckSource = TextDecoder.decode(46, "")
        // Called only after every setting above is written, so anything reacting to it reads the
        // new values.
        CapsCheckNotifier.notifyUpdated()

        val memoryInfo = ActivityManager.MemoryInfo()
        ContextHelpers.activityManager(activity).getMemoryInfo(memoryInfo)

        val widthPixels = Resources.getSystem().displayMetrics.widthPixels
        val heightPixels = Resources.getSystem().displayMetrics.heightPixels
        // Larger dimension first, so the value is the same in either orientation, e.g.
        // "2400,1080".
        val screenSize = "${maxOf(widthPixels, heightPixels)},${minOf(widthPixels, heightPixels)}"
        val codecReport = readCodecReport()

        // The bundle mixes the stored results, the raw codec maxima (null sent as 0), device
        // identifiers, memory figures, uptime, screen size and the codec report.
        FirebaseAnalytics.getInstance(activity).logEvent(
            TextDecoder.decode(-23, ""),
            Bundle().apply {
                putString(TextDecoder.decode(3, ""), Build.PRODUCT)
                putString(TextDecoder.decode(567, ""), Build.MODEL)
                putString(TextDecoder.decode(4, ""), Build.MANUFACTURER)
                putString(TextDecoder.decode(265, ""), DeviceCaps.getDeviceInfo().summary())
                putString(TextDecoder.decode(3, ""), Build.BOARD)
                putInt(TextDecoder.decode(3, ""), PersistSettings.deviceCapsCheckAttempts)
                putInt(TextDecoder.decode(-55, ""), PersistSettings.maxLayers720)
                putInt(TextDecoder.decode(50, ""), PersistSettings.maxLayers1080)
                putInt(TextDecoder.decode(145, ""), PersistSettings.maxLayers1440)
                putInt(TextDecoder.decode(-13, ""), PersistSettings.maxLayers2160)
                putInt(TextDecoder.decode(6, ""), PersistSettings.maxRes)
                putInt(TextDecoder.decode(3, ""), 4)
                putLong(TextDecoder.decode(323, ""), elapsedSeconds)
                putLong(TextDecoder.decode(11, ""), memoryInfo.availMem)
                putLong(TextDecoder.decode(-2, ""), memoryInfo.totalMem)
                putLong(TextDecoder.decode(875, ""), SystemClock.uptimeMillis())
                putString(TextDecoder.decode(63, ""), screenSize)
                putString(TextDecoder.decode(61, ""), codecReport)
                putInt(TextDecoder.decode(1, ""), primaryEncoderMax ?: 0)
                putInt(TextDecoder.decode(130, ""), primaryDecoderMax ?: 0)
                putInt(TextDecoder.decode(76, ""), secondaryEncoderMax ?: 0)
                putInt(TextDecoder.decode(37, ""), secondaryDecoderMax ?: 0)
            }
        )

        // Animate the remaining gap up to the target progress in small random steps
        val step = maxOf(1, (targetProgress - shownProgress) / 50)
        val random = Random()
        while (shownProgress < targetProgress) {
            Thread.sleep(15L)
            val half = step / 2
            // Each pass advances by half, plus a random value from 0 to half, plus 1, clamped to
            // the target; with a gap of 100, step 2 gives increments of 2 or 3, and step 1 gives
            // exactly 1.
            shownProgress = (shownProgress + half + random.nextInt(half + 1) + 1).coerceAtMost(targetProgress)
            // Copied into a val so that each posted update keeps the value of its own pass.
            val progress = shownProgress
            handler.post { progressDialog.progress = progress }
        }

        // Fills the bar to max, then dismisses after 300 ms on the handler; onComplete runs even
        // when the activity is already destroyed and dismissal is skipped.
        handler.post {
            progressDialog.progress = progressDialog.max
            handler.postDelayed({
                if (!activity.isDestroyed) {
                    progressDialog.dismiss()
                }
                onComplete()
            }, 300L)
        }
    }
}

/** The probe dialog's main-thread handler, through which its progress is posted. */
internal fun handlerOf(dialog: CodecProbeDialog): Handler = dialog.handler
