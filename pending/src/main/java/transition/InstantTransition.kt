/*
 * Applies a result to a Target at once, with no animation, by passing its image straight to the
 * success or error callback.
 */
package transition

import tags.BaseActivity2
import tags.DataStore
import tags.DismissClickListener

internal class InstantTransition(
    private val target: Target,
    private val result: DataStore
) : Transition {

    override fun execute() {
        when (result) {
            is DismissClickListener -> target.onResult(result.image)
            is BaseActivity2 -> target.onError(result.image)
        }
    }

    /** Creates [InstantTransition]s. */
    class InstantFactory : Transition.Factory {
        override fun create(target: Target, result: DataStore) = InstantTransition(target, result)

        override fun equals(other: Any?) = other is InstantFactory
        /**
         * Hashing the class gives every instance the same value, which matches an equals that
         * treats all instances as equal.
         */
        override fun hashCode() = InstantFactory::class.java.hashCode()
    }
}
