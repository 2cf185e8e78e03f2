/*
 * Drives a bottom sheet that lists projects and offers a ranking opt-out: each UI callback may log
 * an AdEvent through eventLogger, move ProjectListState, and emit NavigationTarget actions. State
 * starts at Idle, loadProjects moves it to Loaded with the current sort order, and onLoaded
 * returns it to Idle. Most navigating callbacks send NoneTarget right after their real target, so
 * a navigation action is never the last one emitted. launchRankingOptOut runs in viewModelScope
 * and holds Loading(true) while the opt-out call suspends.
 */
package com.prinovo.app.motion.activities.main

import app.export2.AdEvent
import app.export2.EventListener
import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.BitmapLruCache
import com.prinovo.app.motion.scene.SceneThumbnailMaker
import app.content.LinkCard
import app.ranking.data.SetCreatorRankingData
import sortorder.SortOrderGetter
import app.bundle.ContentLocation
import util.StringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MainBottomSheetViewModel(
    private val eventLogger: EventListener,
    private val setCreatorRankingDataUseCase: SetCreatorRankingData,
    private val getProjectListSortOrderUseCase: SortOrderGetter,
) :
    BaseViewModel<ProjectListState, NavigationTarget>() {

    init {
        setState(ProjectListState.Idle)
    }

    fun logItemSelected(item: LinkCard) {
        eventLogger.onEvent(AdEvent.ContentLocationParams(item.id, ContentLocation.BOTTOM_SHEET))
        sendAction(NavigationTarget.UriTarget(item.linkUri))
    }

    fun onRetryClicked() {
        // The link target comes from StringDecoder, and NoneTarget follows it as in the other
        // navigating handlers.
        sendAction(NavigationTarget.LinkTarget(StringDecoder.decode("", 549)))
        sendAction(NavigationTarget.NoneTarget)
    }

    fun onDismissClicked() {
        sendAction(NavigationTarget.NoneTarget)
    }

    fun onCancelClicked() {
        sendAction(NavigationTarget.NoneTarget)
    }

    fun onOptOutClicked() {
        eventLogger.onEvent(AdEvent.Pending2)
        setState(ProjectListState.Hidden)
    }

    fun onErrorShown() {
        setState(ProjectListState.Closed)
    }

    fun onContinueClicked() {
        val s = currentState()
        // Only Hidden, which onOptOutClicked sets, logs Disabled; every other state just falls
        // through to NoneTarget.
        when {
            s == ProjectListState.Hidden -> {
                eventLogger.onEvent(AdEvent.Disabled)
            }
            s is ProjectListState.Loaded || s == ProjectListState.Idle || s == ProjectListState.Closed -> {
                // ничего
            }
            s is ProjectListState.Loading -> {
            }
        }
        sendAction(NavigationTarget.NoneTarget)
    }

    fun onBackPressed() {
        eventLogger.onEvent(AdEvent.Disabled)
        sendAction(NavigationTarget.NoneTarget)
    }

    fun loadProjects(
        projectList: List<ProjectInfo.ProjectSummary>,
        thumbnailCache: BitmapLruCache<ProjectInfo>?,
        thumbnailMaker: SceneThumbnailMaker,
    ) {
        eventLogger.onEvent(AdEvent.Dismissed)
        // The sort order is read at call time, so each load picks up whatever order the getter
        // returns then.
        setState(
            ProjectListState.Loaded(
                projectList,
                getProjectListSortOrderUseCase(),
                thumbnailCache,
                thumbnailMaker
            )
        )
    }

    fun onLoaded() {
        setState(ProjectListState.Idle)
    }

    fun onStartRanking() {
        setState(ProjectListState.Loading())
    }

    /**
     * The returned Job lets the caller wait for or cancel the opt-out; if optOut throws,
     * Loading(false) and NoneTarget are never reached.
     */
    fun launchRankingOptOut(): Job =
        viewModelScope.launch {
            eventLogger.onEvent(AdEvent.Idle4)
            setState(ProjectListState.Loading(true))
            setCreatorRankingDataUseCase.optOut()
            setState(ProjectListState.Loading(false))
            sendAction(NavigationTarget.NoneTarget)
        }

    override fun onInitialState() {}

    fun onSettingsClicked() {
        eventLogger.onEvent(AdEvent.Loading2)
        sendAction(NavigationTarget.DefaultTarget)
        sendAction(NavigationTarget.NoneTarget)
    }

    fun onTopSelected() {
        sendAction(NavigationTarget.LinkTarget(StringDecoder.decode("", 6)))
        sendAction(NavigationTarget.NoneTarget)
    }

    companion object

}
