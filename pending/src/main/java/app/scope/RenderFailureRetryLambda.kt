package app.scope

import app.graphics.Entity
import state.LoadState

// On failure the texture is released first, then the failure is reported
internal suspend fun CapsVerifier<*>.renderFailureRetryLambda(
    time: Long,
    host: ScopeHost,
    entity: Entity.Video
) = when (val result = updateTexture(AudioGraph.toTicks(time), true)) {
    is LoadState.Failure -> {
        // Same as renderFailureFallbackLambda except updateTexture gets true; success returns the
        // receiver.
        val error = result.error
        release()
        host.reportFailure("VideoRenderingFailure", entity.asset(), error)
    }
    is LoadState.LoadSuccess -> this
}
