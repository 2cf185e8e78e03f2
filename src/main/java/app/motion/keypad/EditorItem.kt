package app.motion.keypad

/**
 * One number that the keypad edits: its current [value], the value that an empty entry stands for,
 * its range ([min] to [max]; no range when [min] is not below [max], as the callers pass -1, -1 for
 * an unbounded value), the [label] beside its field, and whether its field takes the focus first.
 */
class EditorItem(
    val value: Float,
    private val default: Float,
    val min: Float,
    val max: Float,
    val label: String,
    val focused: Boolean,
) {
    fun defaultValue(): Float = default

    internal val isBounded: Boolean get() = min < max
}

/** Whether [text] is a number outside the item's range, so that the field must be set to the nearest bound. */
fun setFloatFromText(item: EditorItem, text: String): Boolean {
    val v = text.toFloatOrNull() ?: return false
    return item.isBounded && (v < item.min || v > item.max)
}

/** [text] read as a number and kept within the item's range; an empty or unreadable entry gives the default. */
fun parseCoercedFloat(item: EditorItem, text: String): Float {
    val v = text.toFloatOrNull() ?: return item.defaultValue()
    return if (item.isBounded) v.coerceIn(item.min, item.max) else v
}
