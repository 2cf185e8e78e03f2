package R

data class SetComposingRegionCommand(val start: Int, val end: Int) : EditCommand {
    override fun applyTo(buffer: CoroutinesKt) {
        // Commit any existing composition before setting the new region
        if (buffer.hasComposition()) buffer.commitComposition()
        val min = start.coerceIn(0, buffer.length)
        val max = end.coerceIn(0, buffer.length)
        if (min == max) return
        if (min < max) {
            // Normal left-to-right range
            buffer.replace(min, max)
        } else {
            // Reversed range; apply with the bounds swapped
            buffer.replace(max, min)
        }
    }
}
