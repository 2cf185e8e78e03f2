/*
 * Holds a shared lambda that does nothing when invoked.
 */
package app.button

internal val EmptyAction: () -> Unit = {}
