/*
 * Draws an audio clip's waveform as vertical bars, decoding the audio in the background in 5000 ms
 * chunks and keeping each chunk's reduced bytes in ThumbnailCache.cache, keyed by the clip's Uri
 * and indexed by chunk number. A draw pass maps the view's visible pixel range onto the inTime to
 * outTime span, draws the visible chunks already cached and queues the start times of the rest.
 * Each queued time goes to requestSamples, which decodes on ThumbnailCache.executor; its result
 * handler stores the chunk and invalidates the view, so the next pass draws it. Timeline updates
 * refresh the visible rectangle and invalidate only when the zoom changes or the current time
 * jumps past a per-instance threshold.
 */
package com.prinovo.widget

import com.prinovo.app.motion.R
import ThumbnailCache
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import app.audio.output.AudioClipSource
import app.audio.output.Graph
import app.audio.output.PcmOutputNode
import app.logging2.ContextUtils
import app.logging2.logDebugObject
import app.media.codec.MediaSampleReader
import app.timeline4.PlaybackStateListener
import app.timeline4.TimelineListener
import app.util2.UriStreamOpener
import app.util2.async
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.properties.Delegates
import sequence.fromShortArray
import sequence.fromWindows
import sequence.mapToByte
import sequence.toByteArray
import sequence.windowed
import text.StringTable

/**
 * Only the timeline callback does work; onDraw reads the visible rectangle that callback fills in.
 */
class AudioThumbnailView(context: Context, attributeSet: AttributeSet?, defStyle: Int) : View(context, attributeSet, defStyle), TimelineListener, PlaybackStateListener {

    /**
     * Two-argument form used by layout inflation; passes a default style of 0.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    /**
     * perSecond from the last timeline update that triggered a redraw; a different value on a
     * later update counts as a zoom change.
     */
    private var pixelsPerSecond: Int=0

    /**
     * Key for every cache lookup and store; any change triggers a redraw.
     */
    var audioUri: Uri? by Delegates.observable(null) { property, oldValue, newValue ->
        invalidate()
    }

    /**
     * Clip start in milliseconds; onDraw maps the view width onto outTime - inTime.
     */
    var inTime: Long by Delegates.observable(0L) {
        property, oldValue, newValue -> invalidate()
    }

    /**
     * Clip end in milliseconds; it also sets the cached chunk count, outTime / 5000 + 1, so 12000
     * gives 3 chunks.
     */
    var outTime: Long by Delegates.observable(0L) {
        property, oldValue, newValue -> invalidate()
    }

    var loop: Boolean by Delegates.observable(false) {
        property, oldValue, newValue -> invalidate()
    }

    private var lastDrawnTime = 0L

    override fun onPlayingChanged(playing: Boolean) {
    }


    /**
     * Supplies the sample rate, channel count and buffer size used for decoding; requestSamples
     * releases it after each decode.
     */
    private val config = Graph()
    private val paint = Paint()
    /**
     * Filled by getLocalVisibleRect in onTimelineUpdate and read by onDraw; its edges are in view
     * pixels.
     */
    private var visibleRect = Rect()

    private var previousLeft = -1
    private var previousRight = -1

    /**
     * Decodes the 5000 ms chunk holding sampleAt, given in seconds, unless isSampleReady says it
     * is not needed. onDraw passes chunk start times, such as 10.0 for chunk 2.
     */
    private fun requestSamples(sampleAt: Double, sampleContextLength: Int = 5 * 1000) {


        val l = ThumbnailCache.executor
        async(l) {

            // Adds 1 ms after converting, so a chunk start that comes out just under a boundary in
            // floating point, such as 4999.9999, still truncates into its own chunk: 5000 maps to
            // chunk 1.
            val skip = isSampleReady(sampleAt.times(1000).plus(1).toInt())

            val reader = if (!skip) MediaSampleReader() else null

            val source = reader?.let {
                val status = try {
                    // A missing Uri is raised as FileNotFoundException, an IOException, so it
                    // takes the same path as an open failure: a null source and an empty result.
                    if (audioUri == null) throw FileNotFoundException()
                    val descriptor = UriStreamOpener(context).openAssetFile(audioUri!!, "r")
                    it.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
                    true
                } catch (e: IOException) {
                    false
                }
                if (status) {
                    AudioClipSource(it, config, 0.0, outTime / 1000.0, 0.0, outTime / 1000.0, loop)
                } else null
            }

            // An empty array tells the result handler there is nothing to store.
            if(source == null) {byteArrayOf()} else {
                val n = config.makeNode()

                var samples = byteArrayOf()

                n.connect(source)
                val sampleRate = config.sampleRate
                // Holds one second of interleaved 16-bit frames; at 44100 Hz stereo that is 44100
                // × 2 × 2 = 176400 bytes.
                val buffer = ByteBuffer.allocate(sampleRate * config.channelCount * 2)
                n.setTime(sampleAt)
                // Five one-second passes make up one 5000 ms chunk.
                for(x in 0..4) {
                    // Pulls whole node buffers while another still fits, so a trailing partial
                    // block of the byte buffer stays unwritten.
                    while (buffer.remaining() >= config.framesPerBuffer * config.channelCount * 2) {
                        (n as PcmOutputNode).writeSamples(buffer)
                    }

                    buffer.rewind()

                    // The short view spans the whole buffer, because rewind sets the position to 0
                    // but leaves the limit at capacity.
                    val shorts = ShortArray(buffer.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().remaining())
                    buffer.order(ByteOrder.BIG_ENDIAN).asShortBuffer().get(shorts)

                    // Reduce to one 8-bit value per frame, then per 50 frames
                    samples += shorts.fromShortArray()
                            .windowed(config.channelCount, config.channelCount)
                            .fromWindows()
                            .windowed(50, 50)
                            .fromWindows()
                            .mapToByte { (it / 256).toByte() }
                            .toByteArray()
                    buffer.clear()
                }
                n.disconnect(source)
                source.prepare()
                config.release()
                samples
            }
        }.let {
            // Runs with the decoded bytes; an empty result, from a skipped or failed decode,
            // changes nothing.
            it.setResultHandler {
                try {
                    val rs = it
                    if (rs != null && rs.isNotEmpty()) {
                        val samplesArray = if (ThumbnailCache.cache.containsKey(audioUri!!)) {
                            ThumbnailCache.cache[audioUri!!]?.let {
                                // A cached array shorter than the clip is copied into a longer
                                // one; 2 slots with outTime 12000 become 3, the new slot null.
                                if (it.size < (outTime / 5000 + 1).toInt()) {
                                    val a = arrayOfNulls<ByteArray>((outTime / 5000 + 1).toInt())
                                    for (i in it.indices) {
                                        a[i] = it[i]
                                    }
                                    a
                                } else it
                            }
                        } else {
                            // With no cache entry yet, starts a full-length array of null slots.
                            arrayOfNulls<ByteArray>((outTime / 5000 + 1).toInt())
                        }

                        // Rounds the millisecond time down to a multiple of 5000, then divides:
                        // 12.3 s gives (12300 - 2300) / 5000 = 2.
                        val index = sampleAt.times(1000).minus(sampleAt.times(1000).rem(5000)).div(5000).toInt()
                        samplesArray?.let {
                            // Stores only indices inside the array, then writes the array back and
                            // invalidates so onDraw draws the new chunk.
                            if (it.size > index) {
                                it[index] = rs
                                ThumbnailCache.cache.put(audioUri!!, it)
                                invalidate()
                            }
                        }
                    }
                } catch (e: GetSamplesParseException2) {

                }
            }
        }
    }

    class SampleException : RuntimeException()

    /**
     * Takes milliseconds. No entry or an empty array gives false; an offset past the cached array
     * gives true; otherwise an array shorter than the clip gives false, and a full-length one
     * gives true only if that slot holds bytes. With outTime 12000, 3 slots and 7001, offset 1 is
     * checked.
     */
    private fun isSampleReady(sampleAt: Int): Boolean {
        var sampleReady = false
        try {
            ThumbnailCache.cache[audioUri]?.let {
                val skip = it.isEmpty()
                if (!skip) {
                    val offset = sampleAt.minus(sampleAt.rem(5000)).div(5000)
                    val expandCache = it.size < (outTime / 5000 + 1).toInt()
                    when {
                        offset >= it.size -> {
                            sampleReady = true
                        }
                        expandCache -> {
                            // cache is shorter than the clip; treat as not ready
                        }
                        else -> {

                            sampleReady = it[offset]?.let {
                                it.isNotEmpty()
                            } ?: false
                        }
                    }
                }
            }

        } catch (e: AudioThumbnailView.SampleException) {

        }
        return sampleReady
    }


    class ObservableException1 : RuntimeException()

    /**
     * Index 0 of the result is the chunk holding startAt. The start rounds down to a boundary and
     * the end always rounds up past one: 3000..10000 becomes 0..15000, chunks 0 to 2. Slots beyond
     * the cached array come back empty; slots inside it may be null.
     */
    private fun getSampleRange(startAt: Int, endAt: Int): Array<ByteArray?> {
        val startSample = startAt - (startAt.rem(5000))
        val endSample = endAt + (5000 - (endAt.rem(5000)))

        val idxEnd =endSample / 5000
        val idxStart = startSample / 5000

        val samplesArray = ThumbnailCache.cache[audioUri]

        val rangeSamplesArray = arrayOfNulls<ByteArray>(idxEnd - idxStart)
        var rangeSamplesArrayIndex = 0

        for(idx in idxStart until idxEnd) {
            val s = if(samplesArray != null && samplesArray.isNotEmpty() && samplesArray.size > idx) {
                samplesArray[idx]
            } else byteArrayOf()

            rangeSamplesArray[rangeSamplesArrayIndex] = s
            rangeSamplesArrayIndex++
        }

        return rangeSamplesArray
    }

    /**
     * Refreshes the visible rectangle on every update while a Uri is set, but redraws only on a
     * new perSecond or when curTime has moved more than the threshold since the last redraw.
     */
    override fun onTimelineUpdate(curTime: Int, startTime: Int, endTime: Int, framesPerHundredSeconds: Int, perSecond: Int) {
        if(audioUri == null) {
            return
        }


        getLocalVisibleRect(visibleRect)

        // For example 1080 px at perSecond 100 gives 10800.
        val ziff = (screenWidth*1000) / perSecond

        // A quarter of that, at least 250, plus 0, 35, 70 or 105 by instance number, so views made
        // one after another cross thresholds at different times; 10800 gives 2700 plus that
        // offset.
        val time_threshold = maxOf(250, ziff/4)+(35*(instanceId.rem(4)))

        // Redraw when the zoom changes or the time moved past the threshold
        var contextChanged = ( pixelsPerSecond != perSecond || ( Math.abs (lastCurrentTime - curTime) > time_threshold) )
        if(contextChanged) {

            pixelsPerSecond = perSecond
            lastCurrentTime=curTime

            invalidate()
        }
    }

    class GetSamplesOutputIOException : RuntimeException()

    /**
     * Width of the whole display, read once at construction.
     */
    private val screenWidth = context.resources.displayMetrics.widthPixels


    class OnDrawIOException1: RuntimeException()

    /**
     * Turns the visible pixel range into a time range, draws each cached chunk in it as bars, one
     * per pixel column, then requests missing chunks and overlays a gradient at the left edge.
     */
    override fun onDraw(canvas: Canvas) {
        if(!ContextUtils.hasAudioReadPermission(context)) {
            return
        }
        paint.color = 0xFFFFFFFF.toInt()

        /**
         * outTime <= inTime would make the pixel-to-time scale zero or negative.
         */
        if (visibleRect.left < 0 || visibleRect.right < 0 || outTime <= inTime) return

        val startTimestamp = System.nanoTime()

        /**
         * Width 1000, inTime 0, outTime 20000 and visible 250..750 give startAt 5000 and endAt
         * 15000.
         */
        val startAt = (inTime) + (0.let { value ->
            (visibleRect.left.toDouble() / width.toDouble()).times((outTime - inTime))
        })

        val endAt = (inTime) + (0.let { value ->
            (visibleRect.right.toDouble() / width.toDouble()).times(outTime - inTime)
        })

        if (endAt <= outTime) {

            if (startAt >= 0 || endAt >= 0) {
                val samplesRange = getSampleRange(if (startAt < 0) 0 else startAt.toInt(), endAt.toInt())

                val yCenter = height.toFloat() / 2f

                // Absolute start times, in milliseconds, of visible chunks not yet loaded.
                val queue = arrayListOf<Int>()
                // milliseconds of audio held by one cached chunk
                val samplesPerRect = 5000

                // pixel offset of the first chunk's start relative to the visible left edge
                val spvrOffsetRemainder = (startAt - startAt.rem(samplesPerRect) - startAt).times(width).div(outTime - inTime)

                // pixel width of one chunk
                val adjust_spvr_offset = (samplesPerRect).times(width).div((outTime - inTime))
                // The width is Long division, so a long clip on a narrow view gives 0, e.g. 5000 ×
                // 1000 / 10000000; the loop below would throw on a zero step.
                if (adjust_spvr_offset < 1) return

                // When negative, i starts below zero and those chunks are stepped over undrawn;
                // -10000 gives i = -2.
                val t = (startAt - (startAt).rem(samplesPerRect))
                val startSampleRange = if (t < 0) {
                    (t.toInt()) / samplesPerRect
                } else 0

                var i = startSampleRange

                // Bars wider than this dimension are drawn only 2 px wide.
                val minContainerWidth = resources.getDimensionPixelSize(R.dimen.play_btn_size).toFloat()

                logDebugObject {
                    "${StringTable.decode("", 2679)}$spvrOffsetRemainder${StringTable.decode("", 4)}$visibleRect${StringTable.decode("", 112)}$adjust_spvr_offset${StringTable.decode("", 2565)}$outTime${StringTable.decode("", 4)}$inTime${StringTable.decode("", 6)}$width"
                }

                // One iteration per chunk: endOffset is the chunk's left edge relative to the
                // visible left, stepping by the chunk width, and i tracks the matching slot of
                // samplesRange.
                for (endOffset in  (spvrOffsetRemainder.toLong() until visibleRect.right  step adjust_spvr_offset.toLong())) {


                        if(samplesRange.isEmpty() || i >= samplesRange.size) {
                            break
                        }

                        val range = when {

                            i < 0 -> {
                                i++
                                continue
                            }
                            samplesRange[i] != null && samplesRange[i]?.isNotEmpty()!! -> samplesRange[i]

                            else -> {
                                // chunk not loaded yet: queue its start time for loading
                                val elementSampleStartTimeOffset = (i * 5 * 1000)

                                // Queues t + i × 5000, so t 5000 and i 1 request 10000 ms;
                                // negative times are dropped.
                                if (elementSampleStartTimeOffset+t.toInt() < 0) {
                                    i++
                                    continue
                                }

                                queue += (elementSampleStartTimeOffset + t.toInt())
                                i++
                                continue
                            }
                        }!!

                    i++

                    val f = (adjust_spvr_offset.toFloat() / range.size)

                    // Pixels per byte, at least 1; 250 px over 4410 bytes is about 0.06, so 1.
                    val f_ = if(f < 1f) 1f else if(f > minContainerWidth) 2f else f

                    // Both ends are included, so neighbouring chunks share a column.
                    for (offset in (endOffset..endOffset + adjust_spvr_offset)) {


                        var v = -128
                        var r = 0
                        // Column to byte span [start, end): with 250 px and 4410 bytes, column 10
                        // maps to 176 until 194. A span reaching the last byte is skipped.
                        val start = (offset - endOffset).times(range.size.toLong()).div(adjust_spvr_offset).toInt()
                        val end_ = (offset - endOffset + 1).times(range.size.toLong()).div(adjust_spvr_offset).toInt()
                        if(start > range.size ||
                                end_ >= range.size) {
                            continue
                        }
                        val end = end_

                        for (i in start until end) {
                            r += range[i]
                            v = maxOf(v, range[i].toInt())
                        }

                        // Empty spans occur when a chunk has fewer bytes than pixels; skipping
                        // them also keeps the division below from being by zero.
                        if (r == 0 && end == start) {
                            continue
                        }

                        r /= end-start

                        // The column's peak byte scaled from 256 values to the view height,
                        // halved: 64 at height 100 gives 12.5; a zero peak still draws 0.5 px each
                        // side.
                        val v_ = if (v == 0) .5f else v.toFloat().times((height.toFloat().div(256f)))/2

                        paint.color = 0xFFFFFFFF.toInt()
                        // Offsets are relative to the visible left edge; adding it gives view
                        // coordinates.
                        val leftRectOffset = offset + visibleRect.left
                        paint.color = waveformColor
                        canvas.drawRect(leftRectOffset.toFloat(), yCenter - v_, leftRectOffset.toFloat() + (f_), yCenter + v_, paint)

                        lastDrawnTime = maxOf(lastDrawnTime, offset)
                        firstDrawnTime = minOf(firstDrawnTime, offset)
                    }
                }

                // Each finished decode invalidates and brings another draw pass.
                queue.forEach {
                    requestSamples(it.toDouble() / 1000)
                }

                previousLeft = visibleRect.left
                previousRight = visibleRect.right

                    // Fades the leftmost 15 × height pixels from the given color to 0, which is
                    // fully transparent.
                    paint.shader = LinearGradient(0f,0f, 15.times(height.toFloat()),0f, -2011164085,0, Shader.TileMode.CLAMP)

                canvas.drawRect(0f, 0f, 15f.times(height.toFloat()), height.toFloat(), paint)

                paint.shader = null

                val endTimestamp = System.nanoTime()
                logDebugObject {
                    "${StringTable.decode("", 3025)}${(endTimestamp - startTimestamp) / 1000000}"
                }

                super.onDraw(canvas)
            }
        }
    }

    /**
     * Starts at Long.MAX_VALUE so the first minOf takes the first offset drawn.
     */
    private var firstDrawnTime = Long.MAX_VALUE

    /**
     * Each view takes the current ThumbnailCache.version and increments it; onTimelineUpdate uses
     * it mod 4.
     */
    private val instanceId: Int = ThumbnailCache.version++

    private val waveformColor = resources.getColor(R.color.playingColor, null)

    private var lastCurrentTime = -1

    companion object {
        /**
         * Drops each cache entry whose Uri is not in usedUris. Keys are copied to a new list
         * first, so removing from the map does not touch the collection being iterated.
         */
        fun evictMissing(usedUris: List<Uri>) {
            val keysToEvict = ThumbnailCache.cache.keys.toMutableList().apply {
                removeAll(usedUris.toMutableList())
            }
            for(key in keysToEvict) {
                ThumbnailCache.cache.remove(key)
            }
        }
    }
}

class ObservableException2 : RuntimeException()

class ObservableException3 : RuntimeException()

class ObservableException4 : RuntimeException()

class GetSamplesParseException : RuntimeException()

class GetSamplesParseException2 : RuntimeException()

class OnDrawIOException2 : RuntimeException()
