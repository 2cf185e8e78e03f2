/*
 * States of a resolution lookup: idle, loading, ready, empty, a failure carrying a Throwable, or a
 * result with width, height and maxRes.
 */
package com.prinovo.backup.domain.usecases.internal

import util.StringDecoder

sealed class ResolutionState {
    object IdleState : ResolutionState()
    object LoadingState : ResolutionState()
    object ReadyState : ResolutionState()
    data class FailureState(val error: Throwable = Exception(StringDecoder.decode("", 59))) : ResolutionState()
    data class Resolution(val width: Int, val height: Int, val maxRes: Int) : ResolutionState()
    object EmptyState : ResolutionState()
}
