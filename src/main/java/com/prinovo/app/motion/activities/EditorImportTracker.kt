package com.prinovo.app.motion.activities

import app.util2.ResultTask
import com.prinovo.app.motion.project.ProjectInfo

/**
 * The editor's import tracker, written from its callers: after one of the editor's bottom sheets
 * closes ([refresh]) and after a package import that the editor started ends ([onCancel]), the
 * projects and templates that the sheets list are read from disk again ([reading]).
 */
class EditorImportTracker(private val reading: ResultTask<List<ProjectInfo.ProjectSummary>>) {
    fun refresh() = reading.start()

    fun onCancel() = reading.start()
}
