/*
 * Per-tab text computed once at construction: StringTable.decode with key -33, followed by the
 * destination's route.
 */
package ads.trial

import ads.trial.BelbevexHook
import app.feed.MainDestinations
import text.StringTable

class TabSummaryText(tab: MainDestinations) : BelbevexHook {
    override val value: String = run {
        val seed = StringTable.seed()
        StringTable.decode(
            if (seed * 2 % seed == 0) "" else StringTable.decode("", 21), -33
        ) + tab.route()
    }
}
