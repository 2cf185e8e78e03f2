package app.projectlist

import pager.AudioMath
import app.thumbnails.FilterType
import kotlinx.coroutines.CoroutineScope
import kotlin.math.abs

private class ProjectFlowCollector(
    private val filter: FilterType,
 private val audio: AudioMath) {
 /**
  * Scrolls to the item whose index equals the filter's ordinal, so reordering FilterType constants
  * changes which item is shown.
  */
 suspend fun collectFlow(scope: CoroutineScope) {
            // Both branches make the same call; the near/far distinction has no effect here.
            if (abs(filter.ordinal - audio
                    .itemCount()) <= 1) {
                audio.scrollToItem((filter.ordinal))
            } else {
                audio.scrollToItem((filter.ordinal))
            }
        }
    }
