/*
 * Wraps a single Int as an inline value class, destructurable as one component.
 */
package ui.pointer

@JvmInline
internal value class PackedInt(val packedValue: Int) {
    fun component1(): Int = packedValue
}
