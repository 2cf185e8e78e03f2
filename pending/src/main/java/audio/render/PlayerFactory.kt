/*
 * Builds the default audio player by creating a playback output from the 16-bit stream properties
 * and handing it the processing pipeline and coroutine scope.
 */
package audio.render

import app.audio.AudioStream16BitProperties
import kotlinx.coroutines.CoroutineScope
import playback.DefaultAudioPlayer
import playback.PlaybackOutput
import processing.ProcessingPipeline

internal fun createPlayer(
    processingPipeline: ProcessingPipeline,
    streamProperties: AudioStream16BitProperties,
    coroutineScope: CoroutineScope
): AudioPlayer {
    val output = PlaybackOutput.create(streamProperties)
    return DefaultAudioPlayer(output, processingPipeline, coroutineScope = coroutineScope)
}
