/*
 * Holds the project list tab's state as a CloudState, which the mapper given to BaseViewModel2
 * turns into ProjectListState.ProjectListLoaded. Cloud storage status comes in twice: once as the
 * flow's current value when init builds the state, then on every emission collected in
 * viewModelScope. Sort and filter changes store the order before updating state. loadProjects adds
 * the sync map for the account's projects.
 */
package com.prinovo.app.motion.activities.main.maintabs

import app.export2.EventListener
import androidx.lifecycle.viewModelScope
import cloud.dalvetec.CloudSyncRetry
import cloud.dalvetec.ProjectIdMapStore
import cloud.dalvetec.StorageStatusProvider
import com.prinovo.account.CloudStorageStatus
import com.prinovo.account.LicenseManager
import app.features.FeatureUsage
import app.features.NewFeatureFlags
import app.thumbnails.FilterType
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.feed.CloudState
import app.settings2.OracleResultHandler
import app.button.SortOption
import sortorder.GetProjectListSortOrderUseCase
import sortorder.SetProjectListSortOrderUseCase
import storage.StorageFillLevel
import units.ByteSize
import viewmodel.BaseViewModel2

class MainTabProjectListViewModel(
    private val getProjectListSortOrderUseCase: GetProjectListSortOrderUseCase,
    private val setProjectListSortOrderUseCase: SetProjectListSortOrderUseCase,
    private val newFeatureManager: FeatureUsage,
    private val eventLogger: EventListener,
    private val getAlightSettingsUseCase: OracleResultHandler,
    private val iapManager: LicenseManager,
    private val cleanUpFailedUploadsUseCase: CloudSyncRetry,
    private val getCurrentCloudStorageStatusUseCase: StorageStatusProvider,
    private val linkLocalAndCloudProjectUseCase: ProjectIdMapStore
) : BaseViewModel2<CloudState, ProjectListState,
        Any>({ it.toProjectListState() }) {

    // The state is set before the two coroutines start, because the collector copies
    // currentState() and has nothing to copy without it; a null settings result hides the cloud
    // tab.
    init {
        setState(
            CloudState(
                selectedSortOption = getProjectListSortOrderUseCase(),
                showCloudNewTag = newFeatureManager.isFeatureNew(NewFeatureFlags.CLOUD_STORAGE),
                shouldShowCloudTab =
                    getAlightSettingsUseCase()?.isTryItFirstAvailable ?: false,
                usedStorage = ByteSize(0),
                totalStorage = ByteSize(0),
                storageFillLevel = StorageFillLevel.EMPTY,
                canUpgradeStorage = false,
                syncStatusMap = emptyMap()
            ).withCloudStatus(getCurrentCloudStorageStatusUseCase().value)
        )
        cleanupFailedUploads()
        collectCloudUpdates()
    }

    // Runs in viewModelScope, so init does not wait for the retry and the work ends with this
    // ViewModel.
    private fun cleanupFailedUploads() {
        viewModelScope.launch {
            cleanUpFailedUploadsUseCase.retryAfterDelay(iapManager.getAccountId())
        }
    }

    // Each emission is merged into the latest state, so the sort option, tags and sync map are
    // kept.
    private fun collectCloudUpdates() {
        viewModelScope.launch {
            getCurrentCloudStorageStatusUseCase().onEach { status ->
                setState(currentState()?.withCloudStatus(status))
            }.collect()
        }
    }

    // Example: used 500 and allowed 1000 give ByteSize(500) and ByteSize(1000), and the fill level
    // comes from StorageFillLevel.of(500, 1000). isPro is read only here, so a license change
    // shows on the next status update, load or refresh.
    private fun CloudState.withCloudStatus(cloudStatus: CloudStorageStatus) =
        copy(
            usedStorage = ByteSize(cloudStatus.usedStorage),
            totalStorage = ByteSize(cloudStatus.allowedStorage),
            storageFillLevel = StorageFillLevel.of(cloudStatus.usedStorage, cloudStatus.allowedStorage),
            canUpgradeStorage = !iapManager.isPro.value
        )

    /** Reads which local projects have a cloud copy, and the cloud storage status. */
    fun loadProjects() {
        // Unlike onRefresh, this also replaces syncStatusMap with the mappings for the current
        // account id.
        setState(
            currentState()?.withCloudStatus(getCurrentCloudStorageStatusUseCase().value)
                ?.copy(syncStatusMap = linkLocalAndCloudProjectUseCase.getMappings(iapManager.getAccountId()))
        )
    }

    /** Reads the sync states again, as the cloud projects changed. */
    fun reloadProjects() {
        loadProjects()
    }

    // Reads the flag from newFeatureManager again, replacing whatever value the state held.
    override fun onInitialState() {
        setState(
            currentState()?.copy(showCloudNewTag = newFeatureManager.isFeatureNew(NewFeatureFlags.CLOUD_STORAGE))
        )
    }

    fun onFilterChanged(filterType: FilterType) {
        // Returns without storing anything when there is no state yet; otherwise only the filter
        // type changes and the sort option is kept.
        val sortOrder = currentState()?.selectedSortOption?.copy(type = filterType) ?: return
        setProjectListSortOrderUseCase(sortOrder)
        setState(currentState()?.copy(selectedSortOption = sortOrder))
    }

    fun onSortOptionSelected(option: SortOption) {
        // Keeps the current filter type and uses the same early return and store-then-update order
        // as onFilterChanged.
        val sortOrder = currentState()?.selectedSortOption?.copy(option = option) ?: return
        setProjectListSortOrderUseCase(sortOrder)
        setState(currentState()?.copy(selectedSortOption = sortOrder))
    }

    fun onRefresh() {
        // Reapplies the flow's current value without waiting for an emission; syncStatusMap is
        // kept.
        setState(currentState()?.withCloudStatus(getCurrentCloudStorageStatusUseCase().value))
    }

    fun onCloudTabClicked() {
        // Only the state changes; onInitialState sets the tag from newFeatureManager again.
        setState(currentState()?.copy(showCloudNewTag = false))
    }
}
