package transition

import tags.DataStore

/**
 * A transition between the current drawable of a [Target] and the loaded image.
 *
 * Creating a transition between images is controlled by a [Factory].
 *
 * [Factory.Instant] instantly sets the drawable on the [Target].
 */
interface Transition {

    /**
     * Performs the transition.
     */
    fun execute()

    /** Creates a [Transition]. */
    fun interface Factory {

        companion object Default {
            @JvmField
            val Instant: Factory = InstantTransition.InstantFactory()
        }

        /**
         * Creates a [Transition] that applies the [result] to the [target].
         */
        fun create(target: Target, result: DataStore): Transition
    }
}
