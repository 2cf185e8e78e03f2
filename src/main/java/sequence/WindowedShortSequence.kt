package sequence

class WindowedShortSequence(
	private val backing: ShortIterator,
	private val windowSize:Int,
	private val windowStep:Int,
	private val partialWindows:Boolean
	) :WindowIterator {

	private val buffer:ShortArray = ShortArray(windowSize)
	private var windowReady = false

	override fun hasNext(): Boolean {
		if (!windowReady) {
			var i = 0
			while (i < windowSize) {
				if (backing.hasNext()) {
					buffer[i] = backing.next()
				} else {
					break
				}
				i++
			}
			if (i >= windowSize) {
				windowReady = true
			}
		}
		return windowReady
	}

	override fun next(): ShortArray {
		if (!windowReady) {
			var i = 0
			while (i < windowSize) {
				if (backing.hasNext()) {
					buffer[i] = backing.next()
				} else {
					break
				}
				i++
			}
			if (i >= windowSize) {
				windowReady = true
			}
		}
		if (windowReady) {
			windowReady = false
			return buffer
		}
		throw NoSuchElementException()
	}


}
