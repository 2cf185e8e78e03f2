package com.prinovo.app.motion.activities.edit.fragments.trialList

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.effectlist.ItemProvider

/**
 * The ad screen's view model: the locked items of the projects that the export's ad gate holds back
 * and how many of the ads that unlock them were watched. Closing sends [TrialListAction.None]; the
 * watch-ad control sends [TrialListAction.WatchAd] to the screen's host.
 */
class TrialListViewModel(private val itemProvider: ItemProvider) : ViewModel() {

    private val state = MutableLiveData<TrialListState>()
    private val actions = MutableLiveData<TrialListAction>()

    fun getState(): LiveData<TrialListState> = state

    /** Calls [onAction] with each action while [owner] is at least started. */
    fun observeActions(owner: LifecycleOwner, onAction: (TrialListAction) -> Unit) {
        actions.observe(owner) { onAction(it) }
    }

    /** Loads the projects' locked items and shows the ads watched of those needed. */
    suspend fun saveTrialProgress(projectIDs: List<String>, numAdsWatched: Int, numAdsToWatch: Int) {
        val items = itemProvider.getUnlockableItems(projectIDs)
        val progress = if (numAdsToWatch > 0) numAdsWatched * 100 / numAdsToWatch else 0
        state.value = TrialListState.Loaded(items, items.isNotEmpty(), numAdsToWatch, numAdsWatched, progress)
    }

    fun onDismissClicked() {
        actions.value = TrialListAction.None
    }

    fun onBackClicked() {
        actions.value = TrialListAction.None
    }

    fun onStartTrialClicked() {
        actions.value = TrialListAction.None
    }

    fun onFreeExportButtonClicked() {
        actions.value = TrialListAction.WatchAd
    }
}
