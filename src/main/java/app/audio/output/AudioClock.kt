package app.audio.output

import android.media.AudioTimestamp
import app.logging2.logDebug
import app.logging2.logInfoObject
import app.logging2.logWarnObject
import kotlin.math.abs

/**
 * Tracks audio playback time from AudioTimestamp data and playback head positions.
 */
internal class AudioClock(private val sampleRate: Int) {

    /**
     * Seconds per frame: at 48000 Hz each frame is about 20.8 microseconds, so frame counts
     * convert directly to seconds.
     */
    private val samplePeriod = 1.0 / sampleRate
    /**
     * Every field change below happens while holding this lock; isActive and the getters read
     * fields without taking it.
     */
    private val lock = Any()

    /**
     * While false, both update methods return at once and the anchor stays frozen until reset or
     * resumeIfStalled sets it again.
     */
    private var active: Boolean = true
    /**
     * Tells the next getDrift call to store its value as the baseline in reportedTime.
     */
    private var needsInit: Boolean = true
    /**
     * Anchor pair: framePosOffset is a frame position and timestampNanos the System.nanoTime at
     * which it played; zero until the first update.
     */
    private var framePosOffset: Long = 0
    private var timestampNanos: Long = 0
    /**
     * Counts consecutive timestamps that landed close to where the anchor predicted them.
     */
    private var stableCount: Int = 0
    /**
     * True when the anchor came from the playback head rather than from an AudioTimestamp.
     */
    private var stalled: Boolean = false
    /**
     * All timing windows (30 ms, 250 ms, 500 ms, 1 s, 1.1 s) are measured from this value set by
     * reset.
     */
    private var startNanos: Long = 0
    private var lastUpdateNanos: Long = 0
    private var reportedTime: Double = 0.0

    /**
     * Reset the clock to its initial active state.
     */
    fun reset() {
        logDebug(ResetMessage)
        synchronized(lock) {
            active = true
            needsInit = true
            framePosOffset = 0
            timestampNanos = 0
            stalled = false
            // Restarts the timing windows; reportedTime is left alone because needsInit makes the
            // next getDrift overwrite it.
            startNanos = System.nanoTime()
            lastUpdateNanos = 0
            stableCount = 0
        }
    }

    fun isActive(): Boolean = active

    /**
     * Update anchor frame position and time based on playback head.
     */
    fun updateFromPlaybackHeadPos(playbackHeadPos: Int) {
        if (!active) return
        synchronized(lock) {
            val now = System.nanoTime()
            // Runs only if more than 10 s have passed since the last update and more than 30 ms
            // since reset.
            if (now - lastUpdateNanos > 10_000_000_000L && now - startNanos > 30_000_000L) {
                logDebug(PlaybackPosMessage(playbackHeadPos))
                timestampNanos = now
                // Reads the Int as unsigned 32-bit, so -1 becomes 4294967295 rather than a
                // negative frame count.
                framePosOffset = playbackHeadPos.toLong() and 0xffffffffL
                stalled = true
                lastUpdateNanos = now
            }
            // Any playback-head call more than 1.1 s after reset deactivates the clock, whether or
            // not the block above ran.
            if (now - startNanos > 1_100_000_000L) {
                logWarnObject(StaleMessage)
                active = false
            }
        }
    }

    /**
     * Reactivate the clock if it is inactive, not stalled, and has not been updated for ten seconds.
     */
    fun resumeIfStalled() {
        synchronized(lock) {
            // Reactivates only when the last anchor came from a timestamp or a reset, never from
            // the playback head.
            if (!active && !stalled) {
                val now = System.nanoTime()
                if (now - lastUpdateNanos > 10_000_000_000L) {
                    active = true
                }
            }
        }
    }

    /**
     * Return the current anchor timestamp in nanoseconds.
     */
    fun getTimestampNanos(): Long = timestampNanos

    /**
     * Update anchor frame position and time based on AudioTimestamp data.
     */
    fun updateFromTimestamp(audioTimestamp: AudioTimestamp) {
        if (!active) return
        synchronized(lock) {
            val now = System.nanoTime()
            // Predicted time of the reported frame: anchor at 1.0 s and frame 48000, timestamp
            // frame 52800 at 48 kHz gives 1.0 + 4800/48000 = 1.1 s.
            val horizonStamp = timestampNanos / 1e9 + (audioTimestamp.framePosition - framePosOffset) * samplePeriod
            // Time the platform reports for that frame; with 1.105 s the skew is 5 ms, under the 8
            // ms limit.
            val zuluStamp = audioTimestamp.nanoTime / 1e9
            if (stalled) {
                // A head-based anchor is not compared against timestamps, so the count starts
                // over.
                stableCount = 0
            } else {
                logDebug(DiffMessage(horizonStamp, zuluStamp))
                // Tolerance widens with time since reset: 8 ms at first, 16 ms after 250 ms, 33 ms
                // after 500 ms.
                if (abs(horizonStamp - zuluStamp) < 0.008) {
                    stableCount += 1
                } else if (now - startNanos > 250_000_000L && abs(horizonStamp - zuluStamp) < 0.016) {
                    stableCount += 1
                } else if (now - startNanos > 500_000_000L && abs(horizonStamp - zuluStamp) < 0.033) {
                    stableCount += 1
                } else {
                    stableCount = 0
                }
            }
            // Four consecutive close timestamps deactivate the clock and keep the current anchor.
            if (stableCount > 3) {
                logInfoObject(UnstableMessage(horizonStamp, zuluStamp))
                active = false
            } else if (now - startNanos > 1_000_000_000L) {
                logWarnObject(LargeSkewMessage(horizonStamp, zuluStamp))
                active = false
            } else {
                logDebug(TimestampMessage(audioTimestamp, this))
                // Only in this branch does a timestamp become the new anchor and clear the stalled
                // flag.
                framePosOffset = audioTimestamp.framePosition
                timestampNanos = audioTimestamp.nanoTime
                stalled = false
                lastUpdateNanos = now
            }
        }
    }

    /**
     * Each message is a () -> String, so its text is built only when invoked.
     */
    private object ResetMessage : () -> String {
        override fun invoke(): String = util.StringDecoder.h("", 63)
    }

    private object StaleMessage : () -> String {
        override fun invoke(): String = util.StringDecoder.h("", 174)
    }

    private class PlaybackPosMessage(private val position: Int) : () -> String {
        override fun invoke(): String = "${util.StringDecoder.h(95, "")}${position}"
    }

    private class DiffMessage(private val horizonStamp: Double, private val zuluStamp: Double) : () -> String {
        override fun invoke(): String = "${util.StringDecoder.h("", 20)}${horizonStamp - zuluStamp}"
    }

    private class TimestampMessage(
        private val timestamp: AudioTimestamp,
        private val owner: AudioClock
    ) : () -> String {
        override fun invoke(): String =
            "${util.StringDecoder.h("", 51)}${timestamp.framePosition}${util.StringDecoder.h("", 75)}${timestamp.nanoTime}${util.StringDecoder.h("", 1085)}${owner.getStableCount()} "
    }

    private class LargeSkewMessage(private val horizonStamp: Double, private val zuluStamp: Double) : () -> String {
        override fun invoke(): String = "${util.StringDecoder.h(-66, "")}${horizonStamp - zuluStamp}"
    }

    private class UnstableMessage(private val horizonStamp: Double, private val zuluStamp: Double) : () -> String {
        override fun invoke(): String = "${util.StringDecoder.h("", -60)}${horizonStamp - zuluStamp}"
    }

    /**
     * Returns the change in the reported wall-clock value since the first query after a reset.
     */
    fun getDrift(): Double = synchronized(lock) {
        // Anchor frame in seconds plus wall time since the anchor: 96000 frames at 48 kHz with 0.5
        // s elapsed gives 2.5 s; 0.0 before any anchor.
        val reported = if (timestampNanos < 1) 0.0
        else framePosOffset * samplePeriod + (System.nanoTime() - timestampNanos) / 1e9
        // The first call after reset records the baseline, so it returns 0.0.
        if (needsInit) {
            needsInit = false
            reportedTime = reported
        }
        logDebug(StateMessage(reported, this))
        // Later calls return the change from that baseline: a baseline of 2.5 and a current value
        // of 3.0 give 0.5.
        val drift = reported - reportedTime
        drift
    }

    private class StateMessage(private val reported: Double, private val owner: AudioClock) : () -> String {
        override fun invoke(): String =
            "${util.StringDecoder.h("", 99)}${reported}${util.StringDecoder.h("", 5)}${owner.getFramePosOffset()}${util.StringDecoder.h("", 27)}${owner.getTimestampNanos()}${util.StringDecoder.h("", 945)}${owner.getReportedTime()}"
    }

    fun getReportedTime(): Double = reportedTime
    fun getStableCount(): Int = stableCount
    fun getFramePosOffset(): Long = framePosOffset
}
