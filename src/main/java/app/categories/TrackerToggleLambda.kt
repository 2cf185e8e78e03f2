package app.categories

import app.privacy.settings.PrivacyDataItem as Tracker

/** Forwards a switch change together with the tracker it belongs to. */
internal class TrackerToggleLambda(
    private val function: (Tracker, Boolean) -> Unit,
    private val item: Tracker,
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        function(item, p1)
    }
}
