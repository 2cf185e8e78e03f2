/*
 * Wraps the platform MediaExtractor so that one chosen track can be read sample by sample.
 * setDataSource must be called first, and only once, because the track lists are built lazily from
 * it on first access. createSampleReader selects one track, and the shared reader then skips
 * samples of other tracks and latches endOfInput when advance fails. seekTo moves to the previous
 * sync sample, returns the time actually reached and clears that latch.
 */
package app.media.codec

import android.media.MediaExtractor
import app.logging2.TaggedLog
import cipher.StringCipher
import util.StringDecoder
import java.io.FileDescriptor
import app.media.codec.MediaExtractor2.MediaTrack
import app.media.codec.MediaExtractor2.MediaTrack.AudioTrack2
import app.media.codec.MediaExtractor2.MediaTrack.VideoTrack
import java.nio.ByteBuffer

class TrackExtractor : MediaExtractor2 {
    private val extractor = MediaExtractor()
    /**
     * Set by setDataSource; it guards against a second open and against listing tracks before a
     * source exists.
     */
    private var opened = false

    // Tracks are listed once, on first use, after the data source has been set.
    private val allTracks: List<MediaTrack> by lazy {
        check(opened) { StringDecoder.decode("", 95) }
        extractor.listTracks()
    }

    private val audioTrackList: List<AudioTrack2> by lazy { allTracks.mapNotNull { it as? AudioTrack2 } }
    private val videoTrackList: List<VideoTrack> by lazy { allTracks.mapNotNull { it as? VideoTrack } }

    override val videoTracks: List<VideoTrack> get() = videoTrackList
    override val tracks: List<MediaTrack> get() = allTracks

    /**
     * Index of the selected track, or -1 while none is selected; once it is set, asking for a
     * different track throws.
     */
    private var selectedTrack = -1

    /**
     * Once this is true, the skip loop returns end-of-stream without advancing again, until seekTo
     * resets it.
     */
    private var endOfInput = false

    // Reads the next sample of the selected track, skipping samples of other tracks.
    private val sampleReader = object : MediaExtractor2.SampleReader {
        override fun read(byteBuffer: ByteBuffer): ReadResult {
            if (selectedTrack == -1) error(StringDecoder.decode("", 1007))
            while(extractor.sampleTrackIndex != selectedTrack) {
                endOfInput = endOfInput || !extractor.advance()
                if (endOfInput) return EndOfStreamMarker
            }
            // A negative size means no sample is left; otherwise the sample's time and flags are
            // read before advancing past it.
            val size = extractor.readSampleData(byteBuffer, 0)
            return if (size < 0) EndOfStreamMarker else {
                SampleInfo(extractor.sampleTime, size, extractor.sampleFlags).also {
                    endOfInput = endOfInput || !extractor.advance()
                }
            }
        }
    }

    override fun createSampleReader(track: MediaTrack, bufferSize: Int): MediaExtractor2.SampleReader {
        // Calling again with the already selected track returns the same reader; bufferSize is not
        // used.
        if (selectedTrack != track.index) {
            if (track !in allTracks) throw IllegalArgumentException(StringDecoder.decode("", 115))
            if (selectedTrack != -1) throw IllegalStateException(StringDecoder.decode("", -3))
            val limit = extractor.trackCount
            try {
                extractor.selectTrack(track.index)
            } catch (ex: IllegalArgumentException) {
                throw IllegalArgumentException("${StringDecoder.decode("", 5)}${track.index}${StringDecoder.decode("", 3009)}$limit${StringDecoder.decode("", 133)}${track.mime}", ex)
            }
            selectedTrack = track.index
        }
        return sampleReader
    }

    override fun seekTo(timeUs: Long): Long {
        extractor.seekTo(timeUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
        TaggedLog.logDebugObject(this) { "${StringDecoder.decode("", 75)}$timeUs${StringDecoder.decode("", 3)}${extractor.sampleTime}" }
        endOfInput = false
        return extractor.sampleTime
    }

    override fun setDataSource(fd: FileDescriptor, startOffset: Long, size: Long) {
        if (opened) error(StringCipher.decode(1071, ""))
        opened = true
        extractor.setDataSource(fd, startOffset, size)
    }

    override fun release() {
        extractor.release()
    }
}
