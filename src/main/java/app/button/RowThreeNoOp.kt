/*
 * Defines an empty callback whose invocation performs no work.
 */
package app.button

val RowThreeNoOp: () -> Unit = {}
