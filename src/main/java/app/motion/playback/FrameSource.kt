package app.motion.playback

import app.coroutines.Releasable2
import app.ui.animation.Hashing
import kotlinx.coroutines.flow.StateFlow
import text.StringTable
import util.RandomUtils

/**
 * Represents a playable source of frames.
 *
 * This interface provides methods
 * to control and observe the playback of a frame sequence.
 * It supports operations like seeking, playing within a range,
 * and observing the current playback position and state.
 *
 */
interface FrameSource: Releasable2, ScenePlayerControl
{
    fun observePlaying(): StateFlow<Boolean>
    fun play()
    fun getCurrentPosition(): StateFlow<FramePosition>
    fun getFramesPerHundredSeconds(): Int
    fun getFrameCount(): Int
    fun seekTo(timeMs: Int)
    fun playRange(startTimeMs: Int, endTimeMs: Int)

    class FramePosition(
        private val timeUs: Long,
        private val frame: Int,
    )
    {
        fun getTimeUs() = timeUs
        fun getFrame() = frame

        override fun toString(): String
        {
            val builder = StringBuilder()
            val prefixSeed = RandomUtils.seed()
            builder.append(RandomUtils.xorChars(5, if (prefixSeed * 4 % prefixSeed == 0) "" else RandomUtils.xorChars(89, ""))).append(timeUs)
            val separatorSeed = RandomUtils.seed()
            return builder.append(RandomUtils.xorChars(99, if (separatorSeed * 5 % separatorSeed != 0) StringTable.decode("", 100) else "")).append(frame).append(')').toString()
        }

        override fun equals(other: Any?): Boolean
        {
            if (this === other) return true
            if (other !is FramePosition) return false

            if (timeUs != other.timeUs) return false
            if (frame != other.frame) return false

            return true
        }

        override fun hashCode(): Int
        {
            var result = Hashing.hashLong(timeUs)
            result = 31 * result + frame
            return result
        }
    }
}
