/*
 * Builds a list of audio and video track descriptions from content URIs, each configured through a
 * TrackSettings lambda. Every add call probes the URI with MediaProbe and returns quietly when the
 * file can't be opened, access is denied or the result isn't a MediaInfo; audio calls also skip
 * files without audio. Unset settings fall back to defaults based on the probed duration, seconds
 * are scaled to nanosecond Longs, and each track's id must be unique within this builder.
 */
package media.render

import android.net.Uri
import android.content.ContentResolver
import media.probe.MediaInfo
import media.probe.MediaProbe
import java.io.FileNotFoundException

/**
 * 轨道构建器
 */
public class TrackBuilder(
    private val contentResolver: ContentResolver
) {
    public var sampleLimit: Int? = null
    /**
     * Tracks in the order they were added; audio and video tracks share this list.
     */
    public val samples: MutableList<LabelSource> = mutableListOf()
    /**
     * Ids already taken, whether set explicitly or auto-assigned; checked before a track is
     * stored.
     */
    private val usedIds = mutableSetOf<Long>()
    /**
     * Next auto-assigned id; it advances only when a track has no explicit frameCount.
     */
    private var nextId: Long = 1L

    /**
     * 添加音频轨道
     */
    public fun addAudioTrack(uri: Uri, init: TrackSettings.() -> Unit) {
        val settings = TrackSettings().apply(init)

        val probed = try {
            MediaProbe.getMediaInfo(contentResolver, uri)
        } catch (e: FileNotFoundException) {
            return // 文件无法打开，忽略
        } catch (e: SecurityException) {
            return // 无权访问，忽略
        }
        val mediaInfo = when (probed) {
            is MediaInfo -> probed
            else -> return // 不是有效的媒体文件，忽略
        }
        if (!MediaProbe.hasAudio(mediaInfo)) {
            return // 没有音频轨道，忽略
        }

        val duration = settings.duration ?: 0.0
        // Without an explicit start, the probed duration is divided by 1_000_000; e.g. 5_000_000
        // gives 5.0.
        val startTime = settings.startTime ?: (mediaInfo.duration / 1_000_000.0)
        val offset = settings.offset ?: 0.0
        // Picked in order: gain, then endTime plus offset, then offset plus startTime minus
        // duration; with only the probed 5.0 above this is 5.0, later stored as 5_000_000_000.
        val endTime = settings.gain ?: settings.endTime?.toDouble()?.plus(offset)
            ?: (offset + (startTime - duration))

        // A timeMapper takes precedence over rate; with neither, every time maps to 1f.
        val volumeFunction = settings.timeMapper ?: settings.rate?.let { rate ->
            val floatRate = rate.toFloat()
            AudioFixedVolume(floatRate)
        } ?: AudioUnitVolume

        // An explicit id equal to one nextId later hands out makes the duplicate check throw; e.g.
        // an explicit 1, then an unset id, gives 1 again.
        val frameCount = settings.frameCount ?: nextId++

        val volume = settings.volume?.toFloat() ?: 1f
        val enabled = settings.enabled ?: false

        val sample = LabelSource(
            frameCount,
            LabelSource.TrackType.AUDIO,
            uri,
            (duration * 1_000_000_000).toLong(),
            (startTime * 1_000_000_000).toLong(),
            (offset * 1_000_000_000).toLong(),
            (endTime * 1_000_000_000).toLong(),
            enabled,
            volume,
            volumeFunction,
            30
        )

        // The check runs after the sample is built, so a duplicate throws without changing samples
        // or usedIds.
        if (frameCount in usedIds) {
            throw IllegalStateException("${util.StringDecoder.h(1275, "")}$frameCount")
        }
        usedIds.add(frameCount)
        samples.add(sample)
    }

    /**
     * 添加视频轨道
     */
    public fun addVideoTrack(uri: Uri, init: TrackSettings.() -> Unit) {
        val settings = TrackSettings().apply(init)

        val probed = try {
            MediaProbe.getMediaInfo(contentResolver, uri)
        } catch (e: FileNotFoundException) {
            return // 文件无法打开，忽略
        } catch (e: SecurityException) {
            return // 无权访问，忽略
        }
        val mediaInfo = when (probed) {
            is MediaInfo -> probed
            else -> return // 不是有效的媒体文件，忽略
        }

        // 读取视频帧率（结果未使用）
        mediaInfo.videoInfo?.scaledFrameRate

        val initialOffset = 0.0f
        val duration = settings.duration ?: 0.0
        val startTime = settings.startTime ?: (mediaInfo.duration / 1_000_000.0)
        val offset = settings.offset ?: 0.0
        val endTime = settings.gain ?: settings.endTime?.toDouble()?.plus(offset)
            ?: (offset + (startTime - initialOffset - duration))

        val volumeFunction = settings.timeMapper ?: settings.rate?.let { rate ->
            val floatRate = rate.toFloat()
            VideoFixedVolume(floatRate)
        } ?: VideoUnitVolume

        val frameCount = settings.frameCount ?: nextId++

        val volume = settings.volume?.toFloat() ?: 1f
        val enabled = settings.enabled ?: false

        val sample = LabelSource(
            frameCount,
            LabelSource.TrackType.VIDEO,
            uri,
            ((initialOffset + duration) * 1_000_000_000).toLong(),
            (startTime * 1_000_000_000).toLong(),
            (offset * 1_000_000_000).toLong(),
            (endTime * 1_000_000_000).toLong(),
            enabled,
            volume,
            volumeFunction,
            settings.channelCount ?: ((mediaInfo.videoInfo?.scaledFrameRate ?: 3_000) / 100)
        )

        if (frameCount in usedIds) {
            throw IllegalStateException("${util.StringDecoder.h("", 6)}$frameCount")
        }
        usedIds.add(frameCount)
        samples.add(sample)
    }

    /**
     * Constant functions of a Long time; the unit ones always return 1f, and the fixed ones return
     * the rate they were built with.
     */
    private object AudioUnitVolume : (Long) -> Float {
        override fun invoke(time: Long): Float = 1f
    }

    private class AudioFixedVolume(private val value: Float) : (Long) -> Float {
        override fun invoke(time: Long): Float = value
    }

    private object VideoUnitVolume : (Long) -> Float {
        override fun invoke(time: Long): Float = 1f
    }

    private class VideoFixedVolume(private val value: Float) : (Long) -> Float {
        override fun invoke(time: Long): Float = value
    }
}
