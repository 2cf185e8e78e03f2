/*
 * Suspending contract that loads an audio fragment for a time range as a load state, and can
 * refresh.
 */
package app.paging

import app.audio.AudioFragment
import app.error.RangeError
import state.LoadState
import app.time.TimeRange

interface RangeSource {
    suspend fun loadRange(range : TimeRange<Any>) : LoadState<RangeError, AudioFragment>
    suspend fun refresh()
}
