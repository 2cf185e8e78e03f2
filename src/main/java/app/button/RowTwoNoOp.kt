package app.button

/**
 * One shared lambda instance that returns immediately when called.
 */
val RowTwoNoOp: () -> Unit = {}
