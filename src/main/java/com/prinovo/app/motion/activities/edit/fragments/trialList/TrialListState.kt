/*
 * Describes what the trial list screen shows once loaded: its layer items, whether the free-trial
 * button is visible, and ad counts.
 */
package com.prinovo.app.motion.activities.edit.fragments.trialList

import app.effectlist.LayerItem

sealed interface TrialListState {
    data class Loaded(
        val items: List<LayerItem>,
        val isFreeTrialButtonVisible: Boolean,
        val numAdsToWatch: Int,
        val numAdsWatched: Int,
        val progress: Int,
    ) : TrialListState
}
