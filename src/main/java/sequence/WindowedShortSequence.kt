package sequence

class WindowedShortSequence(
	private val backing: ShortIterator,
	private val windowSize:Int,
	private val windowStep:Int,
	private val partialWindows:Boolean
	) :WindowIterator {

	private val buffer:ShortArray = ShortArray(windowSize)
	private var windowReady = false
	// Values held in buffer, and how many of them the window returned last asks to drop.
	private var filled = 0
	private var toDrop = 0

	override fun hasNext(): Boolean {
		if (!windowReady) {
			var i = dropWindowStart()
			while (i < windowSize) {
				if (backing.hasNext()) {
					buffer[i] = backing.next()
				} else {
					break
				}
				i++
			}
			filled = i
			if (i >= windowSize || partialWindows && i > 0) {
				windowReady = true
			}
		}
		return windowReady
	}

	override fun next(): ShortArray {
		if (!windowReady) {
			var i = dropWindowStart()
			while (i < windowSize) {
				if (backing.hasNext()) {
					buffer[i] = backing.next()
				} else {
					break
				}
				i++
			}
			filled = i
			if (i >= windowSize || partialWindows && i > 0) {
				windowReady = true
			}
		}
		if (windowReady) {
			windowReady = false
			toDrop = windowStep
			return if (filled < windowSize) buffer.copyOf(filled) else buffer
		}
		throw NoSuchElementException()
	}

	/** Drops the first windowStep values of the window returned last (from the backing past it); returns how many stay. */
	private fun dropWindowStart(): Int {
		if (toDrop < filled) {
			buffer.copyInto(buffer, 0, toDrop, filled)
		} else {
			repeat(toDrop - filled) { if (backing.hasNext()) backing.next() }
		}
		filled = maxOf(filled - toDrop, 0)
		toDrop = 0
		return filled
	}


}
