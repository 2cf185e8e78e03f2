package com.prinovo.app.motion.activities.edit.fragments.trialList

sealed interface TrialListAction {
    object None : TrialListAction
}
