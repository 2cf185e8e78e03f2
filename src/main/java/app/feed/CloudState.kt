/*
 * Immutable snapshot of the cloud view: sort order, tab and tag visibility, storage usage and
 * limits, and sync status for each key.
 */
package app.feed

import sortorder.ProjectListSortOrder
import storage.StorageFillLevel
import sync.SyncStatus
import units.ByteSize

data class CloudState (
    val selectedSortOption: ProjectListSortOrder,
    val showCloudNewTag: Boolean,
    val shouldShowCloudTab: Boolean,
    val usedStorage: ByteSize,
    val totalStorage: ByteSize,
    val storageFillLevel: StorageFillLevel,
    val canUpgradeStorage: Boolean,
    val syncStatusMap: Map<String, SyncStatus>,
)
