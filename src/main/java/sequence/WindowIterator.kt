/*
 * Yields short arrays, one window per next, after hasNext confirms that one exists.
 */
package sequence

interface WindowIterator {
	fun hasNext():Boolean
	fun next():ShortArray
}
