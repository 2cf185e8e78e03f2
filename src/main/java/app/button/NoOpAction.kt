/*
 * Holds one shared action that does nothing when invoked.
 */
package app.button

val NoOpAction: () -> Unit = {}
