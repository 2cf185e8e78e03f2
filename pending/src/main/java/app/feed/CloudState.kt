package app.feed

import app.button.SortOption
import app.storage.StorageSize
import app.storage2.SortDirection
import app.sync.SyncStatus

data class CloudState (
    val selectedSortOption: SortOption,
    val showCloudNewTag: Boolean,
    val shouldShowCloudTab: Boolean,
    val usedStorage: StorageSize,
    val totalStorage: StorageSize,
    val storageFillLevel: SortDirection,
    val canUpgradeStorage: Boolean,
    val syncStatusMap: Map<String, SyncStatus>,
)
