package app.tristate

/**
 * Three-valued state: on, off or indeterminate.
 */
enum class TriState {
    On, Off, Indeterminate
}
