/*
 * Pulls one upstream processor's audio into dst, then multiplies its framesPerBuffer times
 * channelCount samples by the gain gainForTime returns for the buffer timestamp.
 */
package app.audio.output

class GainAudioNode(connection: Graph.Processor, private val gainForTime: (Double) -> Float) : Graph.ProcessorNode(1, arrayOf(connection)) {
    override fun process(dst: FloatArray, timestamp: Double, graph: Graph) {
        val gain = gainForTime(timestamp)
        val input = connections.single() as Graph.Processor
        input.process(dst, timestamp, graph)
        for (i in 0 until graph.framesPerBuffer * graph.channelCount) dst[i] *= gain
    }
}
