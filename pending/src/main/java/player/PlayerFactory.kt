/*
 * Wires a player from its parts. A prefetcher draws on the content factory within a fixed memory
 * budget. An audio player uses a signal measure and outputs 16-bit, two-channel audio at 48000 Hz.
 * Both are joined with the compositor, frame rate and logger in a SortField. The same coroutine
 * scope runs the audio player and is also passed as the SortField's table.
 */
package player

import android.content.Context
import app.audio.AudioStream16BitProperties
import audio.SampleRate
import audio.channelCountOf
import media.composition.MediaContent
import media.composition.RequestProcessor
import kotlinx.coroutines.CoroutineScope
import logging.DiagnosticLogger
import playback.SortField
import playback.createAudioPlayer
import prefetch.createPrefetcher
import app.scope.SystemResourceAmount
import signal.createSignalMeasure

// Memory budget handed to the prefetcher
private val memoryBudget = SystemResourceAmount(256000000L, 3)

/**
 * Each call builds a new prefetcher, signal measure and audio player, while the top-level memory
 * budget object is the same instance for every call.
 */
fun <T, R> createPlayer(
    scope: CoroutineScope,
    context: Context,
    framesPerSecond: Int,
    compositor: RequestProcessor<in T, in R>,
    resourceProvider: MediaContent.ContentFactory<out R>,
    logger: DiagnosticLogger
): Player<T> = SortField(
    compositor = compositor,
    frameRate = framesPerSecond,
    logger = logger,
    slicePrefetcher = createPrefetcher(
        context = context,
        resourceProvider = resourceProvider,
        memoryBudget = memoryBudget,
        logger = logger
    ),
    audioPlayer = createAudioPlayer(
        signalMeasure = createSignalMeasure(
            context = context,
            logger = logger
        ),
        audioFormat = AudioStream16BitProperties(
            channelCount = channelCountOf(2),
            sampleRate = SampleRate(48000)
        ),
        scope = scope,
    ),
    table = scope,
)
