package app.audio.output

object BufferUtil {
    /**
     * configure [buffers] to have [bufferCount] buffers,
     * removing buffers with the wrong length defined by [graph]
     *
     * @param buffers the buffers to configure
     * @param graph source of length specification
     * @param bufferCount how many buffers to keep or create
     */
    fun resizeBuffers(buffers: MutableList<FloatArray>,
                             graph: Graph,
                             bufferCount: Int) {
        buffers.removeAll(
            BufferLengthFilter(graph.channelCount * graph.framesPerBuffer)
        )
        while (buffers.size < bufferCount) {
            buffers.add(FloatArray(graph.channelCount * graph.framesPerBuffer))
        }
        while (buffers.size > bufferCount) {
            buffers.removeAt(buffers.lastIndex)
        }
    }

    /**
     * check if a buffer is the wrong length
     */
    private class BufferLengthFilter(private val length: Int): (FloatArray) -> Boolean {
        /**
         * true if [fs] does not have [length] values
         */
        fun hasWrongLength(fs: FloatArray) = fs.size != length
        override fun invoke(fs: FloatArray) = hasWrongLength(fs)
    }
}
