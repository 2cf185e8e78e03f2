/*
 * Passes each CloudState field to ProjectListLoaded by position, so the order must match that
 * constructor.
 */
package com.prinovo.app.motion.activities.main.maintabs

import app.feed.CloudState

fun CloudState.toProjectListState() = ProjectListState.ProjectListLoaded(
    selectedSortOption,
    showCloudNewTag,
    shouldShowCloudTab,
    usedStorage,
    totalStorage,
    storageFillLevel,
    canUpgradeStorage,
    syncStatusMap
)
