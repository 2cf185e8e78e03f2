/*
 * Shows a popup through the activity's sceneCatalog with summary text for the chosen destination,
 * passing SelectTabOnAttach so that tab is selected when that callback runs.
 */
package com.prinovo.app.motion.activities.main

import ads.trial.TabSummaryText
import app.feed.MainDestinations

class TabSelectionListener(private val activity: MainActivity) : (MainDestinations) -> Unit {
    override fun invoke(it: MainDestinations) {
        activity.sceneCatalog.showJsPopup(activity, TabSummaryText(it), SelectTabOnAttach(activity, it))
    }
}
