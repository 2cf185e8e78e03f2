package audio.render

import app.imaging.SuspendProducer
import app.time.Duration
import app.time.Time

/**
 * Describes an audio player.
 */
internal interface AudioPlayer: SuspendProducer {

    /**
     * Suspends while playback runs for the given duration.
     */
    suspend fun playFor(duration: Duration)

    suspend fun drain()

    override suspend fun start()

     /**
      * The listener receives each flush event together with a string.
      */
     fun setEventListener(listener: (String, StreamEvent.Flush) -> Unit)

    val position: Long

    fun isPlaying(): Boolean

    /**
     * Stream the provided audio data to the audio playback thread.
     */
    suspend fun writeAudio(audioData: AudioDataWithPosition)

    /**
     * Implementations should return the appropriate level for the time
     */
    fun getLevelAt(time: Time):  Float?

}
