/*
 * Reduces each window from a WindowIterator to its largest value;
 * WindowedShortSequenceToMaxShort.Exception becomes the end of input in hasNext and 0 in next.
 */
package sequence

import com.prinovo.sequence.WindowedShortSequenceToMaxShort

class SafeShortIterator(private val backing: WindowIterator):ShortIterator {
	override fun hasNext(): Boolean {
		return try {
			backing.hasNext()
		} catch (e:WindowedShortSequenceToMaxShort.Exception) {
			false
		}
	}

	override fun next(): Short {
		try {
			// An empty window also yields 0, because maxOf returns 0 for an empty array.
			return backing.next().maxOf()
		} catch (e:WindowedShortSequenceToMaxShort.Exception) {
			return 0
		}
	}
}
