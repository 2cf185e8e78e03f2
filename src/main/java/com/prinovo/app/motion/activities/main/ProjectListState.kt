/*
 * Models the states a project list screen can be in, from idle or hidden through loading to
 * loaded.
 */
package com.prinovo.app.motion.activities.main

import app.button.SortOption
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.BitmapLruCache
import com.prinovo.app.motion.scene.SceneThumbnailMaker

sealed interface ProjectListState {
    object Idle : ProjectListState
    object Hidden : ProjectListState
    object Closed : ProjectListState
    data class Loading(val isLoading: Boolean = false) : ProjectListState
    /**
     * Carries the summaries with their sort option and the tools for making and caching
     * thumbnails; the cache may be null.
     */
    data class Loaded(
        val projectList: List<ProjectInfo.ProjectSummary>,
        val sortOption: SortOption,
        val thumbnailCache: BitmapLruCache<ProjectInfo>?,
        val thumbnailMaker: SceneThumbnailMaker
    ) : ProjectListState
}
