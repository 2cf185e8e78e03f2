/*
 * Adapts loader options for Compose image requests: optional painters become a state transform,
 * plain models become LoadRequest objects, scale types become ScaleMode, and per-state callbacks
 * become one listener. The helpers share no state.
 */
package app.render2

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import coil.request.NullRequestDataException
import layout.PackedSize
import painter.IconPainter
import scale.ScaleType
import sizing.ScaleMode
import tags.LoadRequest

private val zeroSize = PackedSize.of(0, 0)

internal fun mapRequestListeners(
    placeholder: IconPainter?,
    error: IconPainter?,
    fallback: IconPainter?,
): (EncodedSample.State) -> EncodedSample.State {
    // With no painter to substitute, the transform from EncodedSample.Defaults is returned instead
    // of a new lambda.
    if (placeholder == null && error == null && fallback == null) return EncodedSample.Defaults.transform()
    return { state ->
        when (state) {
            is EncodedSample.State.Loading -> if (placeholder != null) {
                state.withPainter(placeholder)
            } else {
                state
            }

            is EncodedSample.State.Error -> {
                // Coil throws NullRequestDataException when the request data is null, so a null
                // model shows the fallback painter and other failures the error painter; a missing
                // painter keeps the state unchanged.
                if (state.result.throwable is NullRequestDataException) {
                    fallback?.let { painter -> state.copy(painter = painter) } ?: state
                } else {
                    error?.let { painter -> state.copy(painter = painter) } ?: state
                }
            }

            else -> state
        }
    }
}

@Composable
internal fun requestOf(model: Any?): LoadRequest {
    return if (model is LoadRequest) {
        model
    } else {
        // Any other model, null included, becomes the data of a new request built with the
        // composition's Context.
        LoadRequest.Builder(LocalContext.current).data(model).build()
    }
}

internal val ScaleType.contentScale: ScaleMode
    get() {
        return when (this) {
            // Only these two scale types fit; every other value fills.
            ScaleType.fitCenter(),
            ScaleType.centerInside() -> ScaleMode.FIT
            else -> ScaleMode.FILL
        }
    }

internal fun toStateListener(
    onLoading: ((EncodedSample.State.Loading) -> Unit)?,
    onSuccess: ((EncodedSample.State.Success) -> Unit)?,
    onError: ((EncodedSample.State.Error) -> Unit)?,
): ((EncodedSample.State) -> Unit)? {
    // Null means no listener is needed; Empty states are ignored below.
    if (onLoading == null && onSuccess == null && onError == null) return null
    return { state ->
        when (state) {
            is EncodedSample.State.Empty -> Unit
            is EncodedSample.State.Loading -> onLoading?.invoke(state)
            is EncodedSample.State.Success -> onSuccess?.invoke(state)
            is EncodedSample.State.Error -> onError?.invoke(state)
        }
    }
}
