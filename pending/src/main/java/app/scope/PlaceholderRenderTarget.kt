/*
 * Wraps a placeholder texture as a CapsVerifier: each update reports success while doing no work,
 * and release frees that texture.
 */
package app.scope

import state.LoadState
import media.composition.MediaContent

class PlaceholderRenderTarget<T>(override val placeholderTexture: MediaContent<out T>) : CapsVerifier<T> {

    override suspend fun updateTexture(time: Long, updateTexture: Boolean): LoadState<CategoryClickListener, Unit> =
        LoadState.LoadSuccess(Unit)

    override suspend fun release() {
        placeholderTexture.release()
    }
}
