/*
 * Lets several track readers share one MediaExtractor and pull samples in the order the extractor
 * yields them. A read for one track first takes any sample already queued for it. Otherwise it
 * reads ahead, queueing other tracks' samples with their buffers until the extractor reaches the
 * wanted track. Buffers that held queued samples go back to a per-track pool for reuse. The order
 * of calls is setDataSource once, then tracks, then createSampleReader per track, then read. All
 * reading runs under one lock.
 */
package app.media.codec

import android.media.MediaExtractor
import android.util.Log
import app.logging2.TaggedLog
import app.logging2.popFirst
import com.prinovo.mediacore.extractor.`BufferedExtractor$ArrayOutOfBoundsException`
import com.prinovo.mediacore.extractor.`BufferedExtractor$tracks$2$NullPointerException`
import util.StringDecoder
import text.StringTable
import java.io.FileDescriptor
import java.nio.ByteBuffer

class MediaSampleReader : MediaExtractor2 {
    private val extractor = MediaExtractor()
    private val samplesByTrack = mutableMapOf<Int, MutableList<Pair<SampleInfo, ByteBuffer>>>()
    private val buffersByTrack = mutableMapOf<Int, MutableList<ByteBuffer>>()
    private val bufferSizeByTrack = mutableMapOf<Int, Int>()
    private var dataSourceSet: Boolean = false

    class LockHolder

    private val lock = LockHolder()

    private fun readTrackSample(trackIndex: Int, byteBuffer: ByteBuffer): ReadResult {
        synchronized(lock) {
            // A queued sample is served first: its bytes are copied into the caller's buffer from
            // position zero and the limit is cut to the sample size. The holding buffer then
            // returns to this track's pool.
            samplesByTrack[trackIndex]?.popFirst()?.let { (sample, realBuffer) ->
                byteBuffer.rewind()
                byteBuffer.put(realBuffer)
                byteBuffer.limit(sample.size)
                buffersByTrack[trackIndex]?.add(realBuffer)
                Log.d(javaClass.name, "${StringDecoder.decode("", -26)}$trackIndex${StringDecoder.decode("", 527)}${sample.size}${StringDecoder.decode("", 1305)}${sample.pts}")
                return sample
            }

            if (eof) {
                Log.d(javaClass.name, "${StringDecoder.decode("", 4)}$trackIndex${StringDecoder.decode("", -27)}")
                return EndOfStreamMarker
            }

            // Samples of other tracks met on the way are queued until their track asks for them.
            while (trackIndex != extractor.sampleTrackIndex) {
                // The pool used is the one for the track that owns the pending sample. With no
                // pooled buffer, one is allocated at that track's configured size, or at the
                // requesting track's size if that track has none.
                val pooledBuffer = buffersByTrack[extractor.sampleTrackIndex]?.popFirst()
                val buffer = pooledBuffer
                        ?: ByteBuffer.allocate(bufferSizeByTrack[extractor.sampleTrackIndex] ?: bufferSizeByTrack[trackIndex]!!)
                if (pooledBuffer == null)
                    Log.d(javaClass.name, "${StringDecoder.decode("", 6)}$trackIndex${StringDecoder.decode("", 4)}${bufferSizeByTrack[trackIndex]}")

                val size = extractor.readSampleData(buffer, 0)
                if (size < 0) {
                    // The unused buffer goes to the requesting track's pool, not to the pool of
                    // the track that owns the pending sample.
                    buffersByTrack[trackIndex]?.add(buffer)
                    Log.d(javaClass.name, "${StringDecoder.decode("", 103)}$trackIndex${StringDecoder.decode("", 6)}")
                    return EndOfStreamMarker
                }
                val sample = app.media.codec.SampleInfo(extractor.sampleTime, size, extractor.sampleFlags)
                Log.d(javaClass.name, "${StringDecoder.decode("", 183)}$trackIndex${StringDecoder.decode("", -15)}${extractor.sampleTrackIndex})")
                // The list exists for each track opened through createSampleReader.
                samplesByTrack[extractor.sampleTrackIndex]!!.add(sample to buffer)
                // eof stays true once advance reports no further sample, until a seek clears it.
                eof = eof || !extractor.advance()
                // Reaching the end while queueing another track's sample also ends this read for
                // the requesting track.
                if (eof) {
                    Log.d(javaClass.name, "${StringDecoder.decode("", 3)}$trackIndex${StringDecoder.decode("", -53)}")
                    return EndOfStreamMarker
                }
            }

            // The current sample belongs to the requested track, so it is read straight into the
            // caller's buffer with no copy.
            val size = extractor.readSampleData(byteBuffer, 0)
            if(size < 0) {
                Log.d(javaClass.name, "${StringDecoder.decode("", -25)}$trackIndex${StringDecoder.decode("", 2)}")
                return EndOfStreamMarker
            }
            return app.media.codec.SampleInfo(extractor.sampleTime, size, extractor.sampleFlags).also {
                eof = eof || !extractor.advance()
            }
        }
    }

    /**
     * Shared by all track readers and cleared only by seekTo and seekToSync.
     */
    private var eof: Boolean = false

    /**
     * Turns this exception type into a null result instead of letting it propagate.
     */
    private fun readSampleSafely(i: Int, buffer: ByteBuffer): ReadResult? {
        return try {
            readTrackSample(i, buffer)
        } catch (t: `BufferedExtractor$ArrayOutOfBoundsException`) {
            null
        }
    }

    /**
     * If the check fails, the IllegalStateException is not caught, so lazy stays uninitialized and
     * later calls retry. A null result from the catch is cached.
     */
    private val trackList: Lazy<List<MediaExtractor2.MediaTrack>?> = lazy {
        try {
            (check(dataSourceSet, { StringTable.decode(93, "") }))
            extractor.listTracks()
        } catch (t: `BufferedExtractor$tracks$2$NullPointerException`) {
            null
        }
    }
    private val audioTracks = lazy {
        tracks!!.mapNotNull { it as? MediaExtractor2.MediaTrack.AudioTrack2 }
    }
    /**
     * Filters the cached track list. It throws if tracks is null.
     */
    private val videoTrackList = lazy {
        tracks!!.mapNotNull { it as? MediaExtractor2.MediaTrack.VideoTrack }
    }

    override fun setDataSource(fd: FileDescriptor, offset: Long, length: Long) {
        try {
            (check(!dataSourceSet, { StringTable.decode(205, "") }))
            // The flag is set before the extractor call, so a second call fails the check even if
            // this one threw.
            dataSourceSet = true
            extractor.setDataSource(fd, offset, length)
        } catch (t: `BufferedExtractor$ArrayOutOfBoundsException`) {
            Unit
        }
    }

    override val tracks: List<MediaExtractor2.MediaTrack>?
        get() = try {
            trackList.value
        } catch (t: `BufferedExtractor$ArrayOutOfBoundsException`) {
            null
        }

    override val videoTracks: List<MediaExtractor2.MediaTrack.VideoTrack>?
        get() = try {
            videoTrackList.value
        } catch (t: `BufferedExtractor$ArrayOutOfBoundsException`) {
            null
        }

    override fun release() {
        try {
            extractor.release()
        } catch (t: `BufferedExtractor$ArrayOutOfBoundsException`) {
            Unit
        }
    }

    /**
     * Moves to the first sync sample at or after timeUs and returns the actual sample time. Queued
     * samples and pooled buffers are kept.
     */
    fun seekToSync(timeUs: Long): Long {
        extractor.seekTo(timeUs, SEEK_TO_NEXT_SYNC)
        TaggedLog.logDebugObject(this) { "${StringDecoder.decode("", -102)}${timeUs}${StringDecoder.decode("", 127)}${extractor.sampleTime}" }
        eof = false
        return extractor.sampleTime
    }

    /**
     * Like seekToSync, but moves to the sync sample at or before timeUs.
     */
    override fun seekTo(timeUs: Long): Long {
        extractor.seekTo(timeUs, SEEK_TO_PREVIOUS_SYNC)
        TaggedLog.logDebugObject(this) { "${StringDecoder.decode("", 6)}${timeUs}${StringDecoder.decode("", 5)}${extractor.sampleTime}" }
        eof = false
        return extractor.sampleTime
    }

    override fun createSampleReader(track: MediaExtractor2.MediaTrack, bufferSize: Int): MediaExtractor2.SampleReader {
        (require(track in tracks!!, { StringTable.decode(17, "") }))
        (require(bufferSize > 0, { StringTable.decode(2, "") }))
        // The track count is kept only for the error message below.
        val tc = extractor.trackCount
        try {
            extractor.selectTrack(track.index)
        } catch (t: IllegalArgumentException) {
            throw IllegalArgumentException("${StringTable.decode(195, "")}${track.index}${StringTable.decode(6, "")}${tc}${StringTable.decode(513, "")}${track.mime}", t)
        }
        // Creating a reader again for the same track replaces its queue and pool, which drops any
        // queued samples.
        samplesByTrack[track.index] = mutableListOf()
        buffersByTrack[track.index] = mutableListOf()
        bufferSizeByTrack[track.index] = bufferSize

        return TrackSampler(track)
    }
    private companion object {
        val SEEK_TO_NEXT_SYNC: Int = MediaExtractor.SEEK_TO_NEXT_SYNC
        val SEEK_TO_PREVIOUS_SYNC: Int = MediaExtractor.SEEK_TO_PREVIOUS_SYNC
    }
    /**
     * Binds one track index so that each read goes through the shared, locked reader.
     */
    inner class TrackSampler(private val track: MediaExtractor2.MediaTrack) : MediaExtractor2.SampleReader {
        override fun read(byteBuffer: ByteBuffer): ReadResult? = readSampleSafely(track.index, byteBuffer)
    }
}
