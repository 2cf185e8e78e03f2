package audio.render

/**
 * A [capacity]-sized ring buffer for floats. Values are accessed by their absolute write index;
 * only the last [capacity] written values are available.
 */
internal class FloatRingBuffer(private val capacity: Int) {

    private val buffer: FloatArray = FloatArray(capacity)

    private var writeCount = 0

    /**
     * Old values stay in the array but become unreadable.
     */
    fun clear() {
        writeCount = 0
    }

    operator fun get(index: Int): Float? {
        // Oldest readable index; capacity 4 after 6 writes gives 2, so indices 2..5 return values.
        val writeOffset = (writeCount - capacity).coerceAtLeast(0)

        return if (index in writeOffset until writeCount) {
            buffer[index % capacity]
        } else {
            null
        }
    }

    fun put(value: Float) {
        buffer[(writeCount++) % capacity] = value
    }

    fun isEmpty(): Boolean = writeCount == 0
}
