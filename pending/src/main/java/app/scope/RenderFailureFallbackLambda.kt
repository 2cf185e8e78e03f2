package app.scope

import app.graphics.Entity
import state.LoadState

// On failure the texture is released first, then the failure is reported
internal suspend fun CapsVerifier<*>.renderFailureFallbackLambda(
    time: Long,
    host: ScopeHost,
    entity: Entity.Video
) = when (val result = updateTexture(AudioGraph.toTicks(time), false)) {
    is LoadState.Failure -> {
        // Success yields the receiver itself, while this branch yields whatever reportFailure
        // returns.
        val error = result.error
        release()
        host.reportFailure("VideoRenderingFailure", entity.asset(), error)
    }
    is LoadState.LoadSuccess -> this
}
