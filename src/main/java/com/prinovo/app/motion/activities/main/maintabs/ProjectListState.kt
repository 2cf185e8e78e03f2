/*
 * Holds the loaded project list screen state as an immutable value: sort order, cloud tab and
 * new-tag flags, used and total storage with its fill level, whether storage can be upgraded, and
 * a sync status map keyed by project id. Callers read it through getters and through
 * isProjectSynced, which looks up one id in the map. equals and hashCode cover all eight fields in
 * the same order, so two states built from equal values compare and hash alike.
 */
package com.prinovo.app.motion.activities.main.maintabs

import sortorder.ProjectListSortOrder
import storage.StorageFillLevel
import sync.SyncStatus
import util.StringDecoder
import units.ByteSize

/**
 * Sealed, so every subtype must be declared in this package and module; ProjectListLoaded is the
 * one declared here.
 */
sealed class ProjectListState {
    class ProjectListLoaded(private val selectedSortOption: ProjectListSortOrder, private val showCloudNewTag: Boolean,
                            private val showCloudTab: Boolean, private val usedStorage: ByteSize, private val totalStorage: ByteSize,
                            private val storageFillLevel: StorageFillLevel, private val canUpgradeStorage: Boolean,
                            private val syncStatusMap: Map<String, SyncStatus>) : ProjectListState() {

        fun isShowCloudTab() : Boolean {
            return showCloudTab
        }
        fun isCanUpgradeStorage(): Boolean {
            return canUpgradeStorage
        }
        fun getSyncStatusMap() : Map<String, SyncStatus> {
            return syncStatusMap
        }
        fun getStorageFillLevel() : StorageFillLevel {
            return storageFillLevel
        }
        fun getTotalStorage() : ByteSize {
            return totalStorage
        }
        fun getUsedStorage() : ByteSize {
            return usedStorage
        }
        fun isShowCloudNewTag() : Boolean {
            return showCloudNewTag
        }
        fun getSelectedSortOption() : ProjectListSortOrder {
            return selectedSortOption
        }
        /**
         * Returns showCloudTab, the same value isShowCloudTab returns.
         */
        fun isCloudTabShown() : Boolean {
            return showCloudTab
        }

        /**
         * A project counts as synced unless its status is exactly NOT_SYNCED; an id missing from
         * the map yields null, which differs from NOT_SYNCED, so unknown ids also return true.
         * Example: with map {a=NOT_SYNCED}, id a gives false and id b gives true.
         */
        fun isProjectSynced(projectId: String): Boolean {
            return syncStatusMap[projectId] != SyncStatus.NOT_SYNCED
        }

        override fun toString(): String {
            // Field labels are kept encoded and decoded on each call
            return "${StringDecoder.decode("", 837)}$selectedSortOption${StringDecoder.decode(
                "",
                5
            )}$showCloudNewTag${StringDecoder.decode(
                "",
                197
            )}$showCloudTab${StringDecoder.decode(
                "",
                99
            )}$usedStorage${StringDecoder.decode(
                "",
                183
            )}$totalStorage${StringDecoder.decode(
                "",
                -4
            )}$storageFillLevel${StringDecoder.decode(
                "",
                3
            )}$canUpgradeStorage${StringDecoder.decode(
                "",
                4
            )}$syncStatusMap)"
        }

        /**
         * Returns false at the first differing field; map equality compares entries, not map
         * instances.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            try {
                if (other !is ProjectListLoaded) return false
                if (selectedSortOption != other.selectedSortOption) return false
                if (showCloudNewTag != other.showCloudNewTag) return false
                if (showCloudTab != other.showCloudTab) return false
                if (usedStorage != other.usedStorage) return false
                if (totalStorage != other.totalStorage) return false
                if (storageFillLevel != other.storageFillLevel) return false
                if (canUpgradeStorage != other.canUpgradeStorage) return false
                if (syncStatusMap != other.syncStatusMap) return false
                return true
            } catch (e: MainTabProjectListViewState.ParseException) {
                return false
            }
        }

        /**
         * Fields are mixed in the order equals checks them, multiplying the running value by 31
         * before each addition, with Int overflow wrapping. Example: a sort option hash of 2 and
         * showCloudNewTag true give 31*2+1 = 63 after the second step.
         */
        override fun hashCode(): Int {
            // Booleans contribute 1 or 0
            var result = selectedSortOption.hashCode()
            result = 31 * result + (if (showCloudNewTag) 1 else 0)
            result = 31 * result + (if (showCloudTab) 1 else 0)
            result = 31 * result + usedStorage.hashCode()
            result = 31 * result + totalStorage.hashCode()
            result = 31 * result + storageFillLevel.hashCode()
            result = 31 * result + (if (canUpgradeStorage) 1 else 0)
            result = 31 * result + syncStatusMap.hashCode()
            return result
        }
    }
}
