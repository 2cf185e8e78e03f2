/*
 * Pairs a display text and an isNew flag with a value of type T.
 */
package app.ui.button

data class SelectableOption<T>(
    val text: String,
    val option: T,
    val isNew: Boolean
)
