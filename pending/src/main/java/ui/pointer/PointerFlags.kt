package ui.pointer

// Packs both flags into the bits of a ProcessResult.
internal fun packFlags(
    dispatchedToAPointerInputModifier: Boolean,
    anyMovementConsumed: Boolean
): ProcessResult {
    val lower = if (dispatchedToAPointerInputModifier) 1 else 0
    val upper = if (anyMovementConsumed) 2 else 0
    return ProcessResult(lower or upper)
}
