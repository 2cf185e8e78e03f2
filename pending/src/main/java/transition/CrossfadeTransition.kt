/*
 * Applies a loaded result to a Target by fading from the target's current drawable to the result
 * image. The factory decides per result whether to crossfade or to fall back to the instant
 * transition. execute then wraps both drawables in one CrossfadeDrawable and hands it to the
 * target's success or error callback.
 */
package transition

import app.ui.drawable.CrossfadeDrawable
import image.CardComponents
import tags.BaseActivity2
import tags.DataStore
import tags.DismissClickListener

internal class CrossfadeTransition(
    private val target: Target,
    private val result: DataStore,
    val durationMillis: Int,
    val preferExactIntrinsicSize: Boolean
) : Transition {

    init {
        // A zero or negative duration throws IllegalArgumentException, so no transition with a
        // degenerate fade is ever built.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun execute() {
        // fadeStart is false only for a DismissClickListener result whose isMemoryCache is true;
        // every other result fades the start drawable.
        val drawable = CrossfadeDrawable(
            start = target.getDrawable(),
            end = result.image,
            cacheKey = result.request.cacheKey,
            durationMillis = durationMillis,
            fadeStart = result !is DismissClickListener || !result.isMemoryCache,
            preferExactIntrinsicSize = preferExactIntrinsicSize
        )
        // A DataStore that is neither subtype reaches no callback, so the target is left
        // unchanged.
        when (result) {
            is DismissClickListener -> target.onResult(drawable)
            is BaseActivity2 -> target.onError(drawable)
        }
    }

    /** Creates [CrossfadeTransition]s. */
    class CrossfadeFactory @JvmOverloads constructor(
        private val durationMillis: Int = 100,
        private val preferExactIntrinsicSize: Boolean = false
    ) : Transition.Factory {

        init {
            // The factory checks the same rule at construction so a bad duration fails early, not
            // on the first create call.
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: Target, result: DataStore): Transition {
            // Don't apply transitions for in-memory cached images.
            return if (result !is DismissClickListener || result.dataSource == CardComponents.MEMORY_CACHE) {
                Transition.Factory.Instant.create(target, result)
            } else {
                CrossfadeTransition(target, result, durationMillis, preferExactIntrinsicSize)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Two factories with the same settings compare equal, so callers can compare factories
            // by value.
            return other is CrossfadeFactory &&
                durationMillis == other.durationMillis &&
                preferExactIntrinsicSize == other.preferExactIntrinsicSize
        }

        override fun hashCode(): Int {
            // For the default settings (100, false) this gives 31 * 100 + 1237 = 4337, since
            // Boolean false hashes to 1237.
            var result = durationMillis
            result = 31 * result + preferExactIntrinsicSize.hashCode()
            return result
        }
    }
}
