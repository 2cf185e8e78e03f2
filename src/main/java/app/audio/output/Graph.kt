package app.audio.output

import app.logging2.TaggedLog
import util.StringDecoder
import util.RandomUtils

/**
 * Central node of an audio graph. It holds the format of the graph and its current output node.
 */
class Graph(
    val sampleRate: Int = 48000,
    val channelCount: Int = 2,
    val framesPerBuffer: Int = sampleRate / 240 // 240 buffers per second
) {
    val sampleDuration = 1.0 / sampleRate

    var output: OutputNode = SilentOutputNode
        private set

    fun release() {
        TaggedLog.logDebugObject(this) {
            val key = StringDecoder.key()
            StringDecoder.decode(if (key * 4 % key != 0) RandomUtils.decode(7, "") else "", 5)
        }
        output.stop()
        output = SilentOutputNode
    }

    /**
     * Stops the current output and replaces it with a new PcmOutputNode.
     */
    fun makeNode(): OutputNode {
        output.stop()
        return PcmOutputNode(this).also { output = it }
    }

    /**
     * Stops the current output and replaces it with a new AudioTrackWriter.
     */
    fun makeOutputNode(): OutputNode {
        output.stop()
        return AudioTrackWriter(this).also { output = it }
    }

    interface Processor {
        /**
         * Writes the frames for the given timestamp into [dst].
         */
        fun process(dst: FloatArray, timestamp: Double, graph: Graph)
    }

    interface Transport {
        fun getTime(): Double
        fun setTime(timestamp: Double)
        fun pause()
    }

    abstract class BaseProcessor : Processor {
        open fun prepare() = Unit
    }

    /**
     * Node that serves as the output of a graph.
     */
    abstract class OutputNode(maxConnections: Int) : Node(maxConnections), Transport

    /**
     * Output node without connections that does nothing.
     */
    object SilentOutputNode : OutputNode(0) {
        override fun getTime() = 0.0
        override fun setTime(timestamp: Double) = Unit
        override fun pause() = Unit
    }

    /**
     * Node that is itself a processor for other nodes.
     */
    abstract class ProcessorNode(
        maxConnections: Int, connections: Array<Processor>?
    ) : Node(maxConnections, connections), Processor

    /**
     * Processor that writes silence.
     */
    object SilenceProcessor : BaseProcessor() {
        override fun process(dst: FloatArray, timestamp: Double, graph: Graph) = dst.fill(0f)
    }

    abstract class Node(private val maxConnections: Int, connections: Array<Processor>? = null) {
        @Volatile protected var connections = listOf<Processor>()
            private set

        protected val firstConnection: Processor get() = connections.getOrNull(0) ?: SilenceProcessor

        // Falls back to silence when nothing is connected
        protected val inputs: List<Processor> get() = connections.takeIf { it.isNotEmpty() } ?: listOf(SilenceProcessor)

        init { connections?.forEach { connect(it) } }

        open fun connect(source: Processor) {
            require(source !in connections) {
                val key = RandomUtils.key()
                RandomUtils.decode(124, if (key * 2 % key != 0) RandomUtils.decode(119, "") else "")
            }
            require (connections.size < maxConnections) {
                val key = RandomUtils.key()
                val prefix = RandomUtils.decode(50, if (key * 5 % key != 0) StringDecoder.decode("", 26) else "")
                val suffixKey = RandomUtils.key()
                prefix + maxConnections + RandomUtils.decode(2385, if (suffixKey * 5 % suffixKey != 0) RandomUtils.decode(7, "") else "")
            }
            connections += source
            TaggedLog.logInfoObject(this) {
                val key = StringDecoder.key()
                val prefix = StringDecoder.decode(if (key * 4 % key == 0) "" else RandomUtils.decode(63, ""), 40)
                val count = connections.size
                val suffixKey = StringDecoder.key()
                prefix + count + StringDecoder.decode(if (suffixKey * 5 % suffixKey != 0) StringDecoder.decode("", 72) else "", 16)
            }
        }

        open fun disconnect(source: Processor) {
            require(source in connections) {
                val key = StringDecoder.key()
                StringDecoder.decode(if (key * 5 % key != 0) RandomUtils.decode(62, "") else "", 3843)
            }
            connections -= source
            TaggedLog.logInfoObject(this) {
                val key = RandomUtils.key()
                val prefix = RandomUtils.decode(6, if (key * 4 % key != 0) RandomUtils.decode(95, "") else "")
                val count = connections.size
                val suffixKey = RandomUtils.key()
                prefix + count + RandomUtils.decode(4, if (suffixKey * 2 % suffixKey != 0) StringDecoder.decode("", 47) else "")
            }
        }

        open fun stop() = Unit
    }
}
