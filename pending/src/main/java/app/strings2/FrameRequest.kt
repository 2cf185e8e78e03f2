package app.strings2

import app.logging2.logDebug
import app.logging2.logInfo
import app.logging2.removeFirst
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.math.max

/**
 * Picks the frame for [targetUs], writes its pts to [result] and releases [latch] when finished.
 */
internal class FrameRequest(
    private val decoder: VideoDecoder,
    private val result: Ref.LongRef,
    private val targetUs: Long,
    private val latch: CountDownLatch
) : () -> Unit {

    @Suppress("kotlin:S1142")
    override fun invoke() {
        // There's something wrong with the class and it shouldn't be used.
        if (decoder.failure != null || decoder.error != null) {
            result.element = targetUs
            latch.countDown()
            return
        }

        if (decoder.seekPts == -1L && decoder.pendingFrames.isNotEmpty()) {
            decoder.seekPts = decoder.peekPts()!!
        }

        val target = max(targetUs, decoder.seekPts)
        val index = ((target - decoder.renderPts) / 1000).toInt()

        decoder.trackIndex = (decoder.inTimeUs + index) / 2
        // Moves the shared average a tenth of the way towards the new distance.
        val transformer = FrameCache.executor
        do {
            val current = transformer.h()
            val updated = current - current / 10.0 + index / 10.0
        } while (!transformer.XF(current, updated))

        decoder.renderTimes.clear()

        var released = false
        if (decoder.renderPts >= 0) {
            // The cached renderTimePts should be sufficient for any previous frames
            if (decoder.renderPts <= target && (decoder.peekPts() ?: 0L) > target) {
                result.element = decoder.renderPts
            } else {
                // Release pending frames up to the target, but keep those within 20 ms of it once one was released.
                while (decoder.pendingFrames.isNotEmpty()) {
                    if (decoder.peekPts()!! > target) {
                        break
                    }
                    val distance = target - decoder.peekPts()!!
                    if (distance / 1000 < 20L && released) {
                        break
                    }
                    if (distance > 100000L) {
                        decoder.pendingFrames.size
                    }
                    decoder.releaseFrameSafe(true)
                    released = true
                }

                // Or it's only slightly larger than the requested value
                if (decoder.renderPts <= target && (decoder.peekPts() ?: 0L) > target) {
                    result.element = decoder.surface
                } else if (decoder.renderPts <= target
                    && (decoder.renderPts > target || target - decoder.renderPts <= 6000000 || decoder.isInputEos)
                ) {
                    // In this case a new frame should still become readable
                    if (decoder.isInputEos) {
                        result.element = decoder.surface
                    }
                } else if (decoder.lastOutputTs != target) {
                    // Setting the last output ts happens further below.
                    decoder.outputTimes().seekTo(max(0L, target))
                    try {
                        decoder.codec.flush()
                    } catch (expected: IllegalStateException) {
                        decoder.error = expected
                        result.element = targetUs
                        latch.countDown()
                        return
                    }
                    decoder.isInputEos = false

                    decoder.staleFrames.addAll(decoder.pendingFrames)
                    decoder.pendingFrames.clear()
                    decoder.lastOutputTs = target
                    decoder.renderTimes.clear()
                }
            }
        } else {
            decoder.releaseFrameSafe(true)
        }

        if (result.element >= 0) {
            // A frame was already picked, so the last seek target is dropped.
            decoder.lastOutputTs = -1L
        }

        // Consume reported output times until the wanted frame is queued or none are pending.
        var frameRetryCount = 0

        while (decoder.renderTimes.isNotEmpty()) {
            if (decoder.renderTimes.contains(decoder.surface) || decoder.isReleased) {
                break
            }
            val outputTimePts = decoder.seekTimes.poll(100, TimeUnit.MILLISECONDS)
            if (outputTimePts == null) {
                frameRetryCount++
                if (frameRetryCount >= 50) {
                    decoder.logDebug { "gave up after $frameRetryCount polls, ${decoder.renderTimes.size} frame times pending" }
                    break
                }
                decoder.logInfo { "waiting for ${decoder.renderTimes.size} frame times, poll $frameRetryCount" }
            } else {
                // Typically `indexOf` is sufficient, but the last frame needs `lastIndexOf`.
                val removeIndex = if (decoder.isInputEos) decoder.renderTimes.lastIndexOf(outputTimePts)
                else decoder.renderTimes.indexOf(outputTimePts)

                if (removeIndex >= 0) {
                    for (i in 0..removeIndex) {
                        decoder.renderTimes.removeFirst()
                    }
                } else {
                    decoder.logDebug { "$outputTimePts is missing from ${decoder.renderTimes.size}, ${decoder.renderTimes}" }
                }
            }
        }

        latch.countDown()
    }
}
