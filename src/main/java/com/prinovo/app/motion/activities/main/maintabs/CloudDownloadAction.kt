/*
 * Function that, when invoked, asks the fragment's hosting activity, as a ProjectListView, to
 * refresh.
 */
package com.prinovo.app.motion.activities.main.maintabs

import app.projectupload.ProjectListView
import kotlin.jvm.functions.Function0

internal class CloudDownloadAction(private val fragment: MainTabProjectListFragment) : Function0<Unit> {
    override fun invoke() {
        (fragment.activity as ProjectListView).refresh()
    }
}
