package app.media.exoplayer

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.decoder.DecoderInputBuffer
import com.google.android.exoplayer2.source.SampleQueue
import extraction.SeekMap
import extraction.SeekPoint
import loading.unwrap
import media.FormatHolder
import stream.ExtractionLoadable
import stream.SampleStream

/**
 * Uses a [SampleQueue] to provide the samples from a media stream.
 *
 * This implementation wraps a [SampleQueue], which buffers the sample data. An
 * [ExtractionLoadable] is used to read data from the data source and queue it
 * to the [SampleQueue].
 */
class SampleQueueStream(
    private val sampleQueue: SampleQueue,
    private val extractor: ExtractionLoadable,
    private val seekMap: SeekMap,
    private val format: Format
) : SampleStream, SeekMap by seekMap {
    private var readFinished = false

    override fun skipData(positionUs: Long): Int {
        val skipCount = sampleQueue.getSkipCount(positionUs, readFinished)
        sampleQueue.skip(skipCount)
        return skipCount
    }

    override fun getDurationUs(): Long = seekMap.getDurationUs()

    /**
     * Reads from the extractor until the sample queue is ready or loading has finished,
     * then reads the next format or sample from the sample queue.
     *
     * @param formatHolder A [FormatHolder] to populate in case of reading a format.
     * @param buffer A [DecoderInputBuffer] to populate in case of reading a sample.
     * @param readFlags Flags that define the behavior of the read operation.
     * @return The result of the sample queue read.
     */
    override fun readData(
        formatHolder: FormatHolder,
        buffer: DecoderInputBuffer,
        readFlags: Int
    ): Int {
        while (!sampleQueue.isReady(readFinished)) {
            val result = extractor.read()
            readFinished = !unwrap(result)
        }

        val result = sampleQueue.read(formatHolder, buffer, readFlags, readFinished)
        sampleQueue.Bq3()
        sampleQueue.CW()
        return result
    }

    override fun maybeThrowError() {
        // No-op.
    }

    override fun getFormat(): Format = format

    override fun isReady(): Boolean = true

    override fun isSeekable(): Boolean = seekMap.isSeekable()

    override fun getSeekPoints(timeUs: Long): SeekMap.SeekPoints = seekMap.getSeekPoints(timeUs)

    /**
     * Seeks the sample queue to [seekPoint]; if it can't seek within its buffer, the queue and
     * the extractor are reset to that point.
     * @param seekPoint position to seek to
     */
    override fun seekTo(seekPoint: SeekPoint) {
        if (sampleQueue.seekTo(seekPoint.timeUs, false)) {
            return
        }
        sampleQueue.IU()

        extractor.seekTo(seekPoint) // Then reset the loading state.
        readFinished = false
        sampleQueue.uQd(seekPoint.timeUs)
        sampleQueue.CW()
    }

    override fun release() {
        sampleQueue.PO()
        extractor.release()
    }
}
