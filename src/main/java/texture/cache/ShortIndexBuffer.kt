/*
 * Holds 16-bit indices in a native-order direct buffer, where the capacity is given as an element
 * count and the companion factory copies in a vararg list.
 */
package texture.cache

import java.nio.ByteBuffer
import java.nio.ByteOrder

class ShortIndexBuffer(size: Int) {
	companion object {
		fun of(vararg elements: Short): ShortIndexBuffer {
			val indexBuffer = ShortIndexBuffer(elements.size)
			indexBuffer.setValues(elements)
			return indexBuffer
		}
	}
	val capacity: Int = size
	/**
	 * Each short takes two bytes, so 6 indices allocate 12 bytes.
	 */
	var buffer = ByteBuffer.allocateDirect(size * 2).apply { order(ByteOrder.nativeOrder()) }.let { b -> b.asShortBuffer() }
		private set
	fun setValues(values: ShortArray) {
		buffer.position(0)
		buffer.put(values)
		buffer.position(0)
	}
}
