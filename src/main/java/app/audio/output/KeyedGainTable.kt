package app.audio.output

import kotlin.math.min

// Fixed-size ring of key/value pairs; new keys go in front of head, overwriting the oldest entry once full.
class KeyedGainTable(private val capacity: Int) {
    private val keys = IntArray(capacity)
    private val values = FloatArray(capacity)
    private var size = 0
    private var head = 0
    // Value handed to the updater for a key that is not stored yet.
    private var current = 0f
    fun update(key: Int, updater: Float.() -> Float) {
        for (i in 0 until size) { val idx = (head + i) % capacity; if (keys[idx] == key) { values[idx] = values[idx].updater(); return } }
        head = (head - 1 + capacity) % capacity; keys[head] = key; size = min(size + 1, capacity); values[head] = current.updater()
    }
}
