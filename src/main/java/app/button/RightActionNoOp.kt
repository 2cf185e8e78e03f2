package app.button

/**
 * A callback for the right action that returns immediately.
 */
val RightActionNoOp: () -> Unit = {}
