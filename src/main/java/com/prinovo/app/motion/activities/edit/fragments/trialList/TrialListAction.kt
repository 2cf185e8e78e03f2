package com.prinovo.app.motion.activities.edit.fragments.trialList

sealed interface TrialListAction {
    object None : TrialListAction

    /** The watch-ad control was pressed: the screen's host runs the rewarded ad. */
    object WatchAd : TrialListAction
}
