/*
 * Yields bytes one at a time through a hasNext and next pair.
 */
package sequence

interface ByteIterator {
	fun hasNext():Boolean
	fun next():Byte
}
