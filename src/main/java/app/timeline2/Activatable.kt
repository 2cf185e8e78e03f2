package app.timeline2

/**
 * Reports whether a component is active.
 */
interface Activatable {
    fun isActive(): Boolean
}
