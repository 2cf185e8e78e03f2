/*
 * Applies a chosen sort option: releases the selection item's lock if set, stores the option in
 * the fragment's view model, then tells the host activity its content changed.
 */
package com.prinovo.app.motion.activities.main.maintabs

import android.app.Activity
import app.projectupload.ProjectListView
import app.button.SortOption
import app.thumbnails.SelectionState

class ModelUpdateHandler(private val item: SelectionState.ItemHolder, private val fragment: MainTabTemplateFragment) : Function1<SortOption, Unit> {
    override fun invoke(sortOption: SortOption) {
         item.releaseLockIfSet()
         fragment.getViewModel().setSortOption(sortOption)
         val actCs: Activity = fragment.getHostActivity()
         // Only a host that implements ProjectListView is notified; any other host is skipped
         // without error.
         if (actCs is ProjectListView) {
             (actCs as ProjectListView).onContentChanged()
         }
     }
}
