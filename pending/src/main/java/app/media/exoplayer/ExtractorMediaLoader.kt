package app.media.exoplayer

import android.net.Uri
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor
import datasource.DataSource
import errors.LoadResult
import extraction.ExtractorOutput
import extraction.PositionHolder
import extraction.SeekPoint
import state.LoadState
import stream.ExtractionLoadable
import java.io.FileNotFoundException
import java.io.IOException

/**
 * Loads the media stream and extracts sample data from it.
 */
class ExtractorMediaLoader(
    private val extractor: ProgressiveMediaExtractor,
    private val dataSource: DataSource,
    private val uri: Uri,
    private val extractorOutput: ExtractorOutput
) : ExtractionLoadable {
    private var dataSourceOpened = false
    private var pendingSeekPoint: SeekPoint? = null
    private var needsReset = true
    private val positionHolder: PositionHolder

    init {
        positionHolder = PositionHolder()
    }

    /**
     * Runs one extractor read. When a reset is pending, the data source is reopened at the
     * current position and the extractor is re-initialized first.
     *
     * @return `false` once the end of the input has been reached, `true` otherwise.
     */
    @Throws(IOException::class)
    private fun readOnce(): Boolean {
        val seekPoint = pendingSeekPoint // Complete any seek operation.
        if (needsReset) {
            if (dataSourceOpened) {
                dataSource.close()
                dataSourceOpened = false
            }
            if (seekPoint != null) {
                positionHolder.position = seekPoint.position
            }
            val dataSpec = toDataSpec(uri, positionHolder.position)
            dataSourceOpened = true
            val length = dataSource.open(dataSpec)
            // -1 marks an unknown length.
            val endPosition = if (length != -1L) {
                positionHolder.position + length
            } else {
                -1L
            }

            extractor.init(
                dataSource,
                uri,
                emptyMap(),
                positionHolder.position,
                endPosition,
                extractorOutput
            )

            if (seekPoint != null) {
                extractor.seek(seekPoint.position, seekPoint.timeUs)
            }
            pendingSeekPoint = null
            needsReset = false
        }

        // 0: continue, 1: seek requested, -1: end of input.
        return when (val result = extractor.read(positionHolder)) {
            0 -> {
                positionHolder.position = extractor.getCurrentInputPosition()
                true
            }
            1 -> {
                needsReset = true
                true
            }
            -1 -> {
                positionHolder.position = extractor.getCurrentInputPosition()
                false
            }
            else -> throw IllegalStateException("Unexpected extractor result: $result")
        }
    }

    override fun seekTo(seekPoint: SeekPoint) {
        pendingSeekPoint = seekPoint
        needsReset = true
    }

    /**
     * Reads once from the extractor and wraps the outcome or the failure in a [LoadState].
     */
    override fun read(): LoadState<LoadResult, Boolean> {
        return try {
            val result = readOnce()
            LoadState.LoadSuccess(result)
        } catch (e: ParserException) {
            LoadState.Failure(LoadResult.ParserError(e))
        } catch (e: FileNotFoundException) {
            LoadState.Failure(LoadResult.FileNotFoundError(e))
        } catch (e: IOException) {
            LoadState.Failure(LoadResult.IoError(e))
        } catch (e: SecurityException) {
            LoadState.Failure(LoadResult.SecurityError(e))
        } catch (e: Exception) {
            LoadState.Failure(LoadResult.UnknownError(e))
        }
    }

    override fun release() {
        extractor.release()
        if (dataSourceOpened) {
            dataSource.close()
        }
    }

    private companion object
}
