package app.rewards

/**
 * Component that can be reset to its default state
 */
interface Resettable {
    /**
     * Reset this component to its default state
     */
    fun reset()
}
