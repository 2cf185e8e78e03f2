package app.adjust

import kotlinx.coroutines.flow.Flow
import lifecycle.EncodedSample

/**
 * Exposes the app's foreground/background state as a flow of [EffectBrowserDialog] values.
 */
class ForegroundStateFlow(appLifecycleObserver: EncodedSample) {

    val flow: Flow<EffectBrowserDialog> = ForegroundMappingFlow(appLifecycleObserver.foregroundState())
}
