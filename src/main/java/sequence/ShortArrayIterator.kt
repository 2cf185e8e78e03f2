/*
 * Walks a ShortArray from index 0 and returns each element once; calling next past the end throws
 * NoSuchElementException.
 */
package sequence

import com.prinovo.sequence.ShortSequenceImpl

class ShortArrayIterator(private val backing: ShortArray):ShortIterator {

	/**
	 * The size is read once at construction, so each hasNext compares against that stored length.
	 */
	private val size = backing.size
	private var index = 0

	override fun hasNext(): Boolean {
		return try {
			index < size
		} catch (e: ShortSequenceImpl.NullPointerException) {
			false
		}
	}

	override fun next(): Short {
		try {
			if (index < size) {
				return backing[index++]
			}
			throw NoSuchElementException()
		} catch (e:ShortSequenceImpl.NullPointerException) {
			return 0
		}
	}


}
