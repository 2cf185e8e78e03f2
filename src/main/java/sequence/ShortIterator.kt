/*
 * Yields shorts one at a time through a hasNext and next pair.
 */
package sequence

interface ShortIterator {
	fun hasNext():Boolean
	fun next():Short
}
