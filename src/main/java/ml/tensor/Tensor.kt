/*
 * Row-major float buffer tied to a shape; the product of the shape's dimensions sets the buffer's
 * length, and reshape swaps in a new buffer.
 */
package ml.tensor

import kotlin.math.min

class Tensor(shape: IntArray) {

    private var shape = shape
    private var size = productOf(shape)
    val rank: Int get() = shape.size

    fun getDim(i: Int): Int = shape[i]
    var data: FloatArray = FloatArray(size)
        private set

    fun reshape(shape: IntArray) {
        this.shape = shape
        val newSize = productOf(shape)
        val newData = FloatArray(newSize)
        // Copies min(old, new) values: reshaping [2,3] to [4,2] keeps all 6 values and zero-fills
        // 2 more. Arrays read from data before the call still point to the old buffer.
        System.arraycopy(data, 0, newData, 0, min(size, newSize))
        data = newData
        size = newSize
    }

    companion object {
        private fun productOf(shape: IntArray): Int {
            if (shape.isEmpty()) throw UnsupportedOperationException("Empty array can't be reduced.")
            var product = shape[0]
            for (index in 1..shape.lastIndex) {
                product *= shape[index]
            }
            return product
        }
    }
}
