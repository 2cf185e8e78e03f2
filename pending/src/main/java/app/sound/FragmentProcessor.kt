/*
 * Keeps one audio processor per fragment id and implements Processor on top of AudioGraph. process
 * hands each incoming fragment to its id's processor, with all fragments running concurrently. mix
 * first drops and pre-creates processors as the request lists, then runs each command fragment
 * through its processor and combines the results with fragmentMixer. close cancels every processor
 * and empties the cache. All three public methods take the same mutex, so cache changes never
 * overlap with processing.
 */
package app.sound

import app.audio.AudioFragment
import app.audio.SampleRates
import app.audio.processing.AudioProcessor
import app.audio.processing.ChannelConverter
import app.audio.processing.FragmentMixer
import app.audio.factory.ChannelConverterFactory
import app.audio.factory.DefaultProcessor
import app.audio.factory.ProcessorFactory
import composition.Command
import composition.FragmentKey
import composition.Processor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import media.model.Identifier

class FragmentProcessor(
    private val processorFactory: () -> AudioProcessor = { DefaultProcessor() },
    private val fragmentMixer: FragmentMixer = ProcessorFactory.createFragmentMixer(),
    private val processorCreationScope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    private val channelConverter: ChannelConverter = ChannelConverterFactory.create()
) : Processor {

    // The map itself is not thread-safe and is read or changed only while mutex is held; values
    // are Deferred so creation runs in processorCreationScope without blocking the caller.
    private val processors = mutableMapOf<Identifier.Id2, Deferred<AudioProcessor>>()
    private val mutex = Mutex()

    // Processors are created lazily in the creation scope and cached per fragment id.
    private fun getOrCreateProcessor(fragmentId: Identifier.Id2): Deferred<AudioProcessor> {
        return processors.getOrPut(fragmentId) {
            processorCreationScope.async { processorFactory() }
        }
    }

    private fun removeProcessor(fragmentId: Identifier.Id2) {
        // Cancelling stops a creation that is still pending; an unknown id does nothing.
        processors.remove(fragmentId)?.cancel()
    }

    private suspend fun processCommandFragments(command: Command): List<AudioFragment> =
        coroutineScope {
            command.fragments.map { fragmentKey ->
                async {
                    // getValue throws if no processor exists for the id, for example one never
                    // created or removed by idsToRemove in the same request.
                    val processor = processors.getValue(fragmentKey.id).await()
                    AudioGraph.mixFragment(
                        processor,
                        fragmentKey,
                        command.target,
                        command.source,
                        channelConverter
                    )
                }
            }.awaitAll()
        }

    override suspend fun close() {
        mutex.withLock {
            // A snapshot is taken before clearing so cancellation walks a stable list.
            val processorList = processors.values.toList()
            processors.clear()
            processorList.forEach { it.cancel() }
        }
    }

    override suspend fun process(fragments: Map<FragmentKey, AudioFragment>, outputSampleRate: Int) {
        mutex.withLock {
            // coroutineScope makes process return only after every launched addFragment has
            // finished, so the lock covers all of them.
            coroutineScope {
                fragments.forEach { (fragmentKey, audioFragment) ->
                    val processor = getOrCreateProcessor(fragmentKey.id)
                    launch {
                        AudioGraph.addFragment(
                            processor.await(),
                            fragmentKey,
                            audioFragment,
                            outputSampleRate
                        )
                    }
                }
            }
        }
    }

    override suspend fun mix(request: Processor.MixRequest): AudioFragment {
        return mutex.withLock {
            // Removal runs before creation, so an id listed in both lists ends up with a fresh
            // processor.
            request.idsToRemove.forEach { id ->
                removeProcessor(id)
            }

            request.idsToCreate.forEach { id ->
                getOrCreateProcessor(id)
            }

            val command = request.command
            if (command.fragments.isNotEmpty()) {
                val fragments = processCommandFragments(command)
                fragmentMixer.mix(fragments)
            } else {
                // With no fragments, an output is still built in the target format from the
                // source-to-target sample-rate ratio.
                val conversionRatio =
                    SampleRates.ratio(command.source.sampleRate, command.target.sampleRate)
                AudioFragment.create(command.target, conversionRatio)
            }
        }
    }
}
