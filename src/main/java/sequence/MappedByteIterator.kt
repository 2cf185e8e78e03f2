/*
 * Converts each short from a ShortIterator to a byte with the given function; if the backing
 * hasNext throws ShortSequenceToByteTransform.ArrayOutOfBoundsException, iteration simply ends.
 */
package sequence

import com.prinovo.sequence.ShortSequenceToByteTransform

class MappedByteIterator(private val backing: ShortIterator, private val transform: (Short) -> Byte) :
	ByteIterator {
	override fun hasNext(): Boolean {
		return try {
			backing.hasNext()
		} catch (e: ShortSequenceToByteTransform.ArrayOutOfBoundsException) {
			false
		}
	}

	override fun next() = transform(backing.next())
}
