/*
 * Wraps a list of integers in a data class, so instances compare by their list contents.
 */
package app.version

public data class PartList(val parts: List<Int>)
