/*
 * Extensions let the iterators be chained: a ShortArray becomes a ShortIterator, is cut into
 * windows, is reduced back to shorts, is mapped to bytes and is collected into a ByteArray.
 */
package sequence

fun ShortIterator.windowed(size:Int, step:Int = 1, partialWindows:Boolean = false):WindowIterator =
	WindowedShortSequence(this, size, step, partialWindows)

fun ShortArray.fromShortArray(): ShortIterator = ShortArrayIterator(this)

fun ByteIterator.toByteArray():ByteArray {
	// The buffer starts at 8192 and doubles when full; for example, 20000 bytes grow it 8192 →
	// 16384 → 32768.
	var baos = ByteArray(8192)
	var count = 0
	while (hasNext()) {
		if (count >= baos.size) {
			baos = baos.copyOf(baos.size * 2)
		}
		baos[count++] = next()
	}
	// Trims the buffer to the bytes actually read; an empty iterator gives an empty array.
	if (count != baos.size) {
		baos = baos.copyOf(count)
	}
	return baos
}

fun ShortIterator.mapToByte(transform: (Short) -> Byte): ByteIterator = MappedByteIterator(this, transform)

fun WindowIterator.fromWindows(): ShortIterator = SafeShortIterator(this)

/** Largest element, or 0 for an empty array. */
fun ShortArray.maxOf(): Short {
	if (isEmpty()) {
		return 0
	}
	var max = this[0]
	for (i in 1..lastIndex) {
		if (max < this[i]) {
			max = this[i]
		}
	}
	return max
}
