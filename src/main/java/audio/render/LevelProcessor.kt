/*
 * Contract for turning streamed 16-bit samples into levels queried by time, configured before
 * samples arrive.
 */
package audio.render

import app.audio.AudioStream16BitProperties
import app.time.Time
import java.nio.ShortBuffer

internal interface LevelProcessor {
    fun configure(time: Time, properties: AudioStream16BitProperties)
    fun processEOS()
    fun accumulate(
        stream: ShortBuffer,
    )

    fun getLevel(time: Time): Float?
}
