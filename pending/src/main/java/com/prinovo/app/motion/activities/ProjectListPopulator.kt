/*
 * Takes the loaded project summaries, stores them on the activity in three groups, then rebuilds
 * the header list. Presets go to the sorted list, ordered with LastModifiedAscComparator; the
 * other summaries are split into templates and recent. The header recycler gets a two-row
 * horizontal grid, then an adapter whose items, handlers and layout depend on the activity's mode.
 */
package com.prinovo.app.motion.activities

import app.timeline2.ProjectListAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.SceneType
import app.features.NewFeatureFlags
import app.util2.UriStreamOpener

// Splits the loaded projects into presets, templates and the rest, then sets up the header list.
internal class ProjectListPopulator(
    private val activity: com.prinovo.app.motion.activities.EditActivity
) : (List<ProjectInfo.ProjectSummary>) -> Unit {
    override fun invoke(list: List<ProjectInfo.ProjectSummary>) {
        activity.updateSelection(list)
        // Each summary lands in exactly one group, and the preset check runs first, so a preset
        // that is also a template counts only as a preset.
        val (presets, others) = list.partition { it.type == SceneType.PRESET }
        val (templates, recent) = others.partition { it.isTemplate }
        EditActivity.setRecentList(activity, recent); EditActivity.setTemplateList(activity, templates)
        activity.setSortedList(presets.sortedWith(LastModifiedAscComparator()))
        val binding = EditActivity.screenBinding(activity)
        // A span count of 2 with HORIZONTAL orientation gives two rows that scroll sideways.
        val layoutManager = GridLayoutManager(activity, 2, GridLayoutManager.HORIZONTAL, false)
        layoutManager.WoU(10)
        layoutManager.nmp(true)
        binding.headerPanel.recyclerView.layoutManager= layoutManager

        val binding2 = EditActivity.screenBinding(activity)
        // In PROJECTS mode the adapter lists the activity's projects. Otherwise it lists only
        // ELEMENT items from the loaded projects, sorted with LastModifiedDescComparator, and
        // opens them through ProjectOpenHandler.
        binding2.headerPanel.recyclerView.adapter = if (EditActivity.mode(activity) == com.prinovo.app.motion.activities.EditActivity.Mode.PROJECTS) {
                        // The layout argument is null unless a template config exists and enables
                        // the content library. When it does, the feature flag picks which of the
                        // two layouts is used.
                        ProjectListAdapter(
                            UriStreamOpener(activity),
                            EditActivity.projects(activity).sortedWith(LastModifiedComparator()),
                            EditActivity.thumbnailCache(activity),
                            EditActivity.thumbnailMaker(activity),
                            ProjectSelectedHandler(activity),
                            ClearSelectionAction(activity),
                            activity.templateConfigProvider().invoke()?.takeIf { it.isMdtContentLibraryEnabled() }?.let { if (activity.featureFlags().isEnabled(NewFeatureFlags.ALTERNATE_LIBRARY_ITEM)) 2131558713 else 2131558712 },
                            ReloadAdapterAction(activity)
                        )
        } else {
            ProjectListAdapter(
                UriStreamOpener(activity),
                EditActivity.loadedProjects(activity).filter { it.type == SceneType.ELEMENT }.sortedWith(LastModifiedDescComparator()),
                EditActivity.thumbnailCache(activity),
                EditActivity.thumbnailMaker(activity),
                ProjectOpenHandler(activity),
                ResetFilterAction(activity),
                2131558711,
                HideRecyclerAction(activity)
            )
         }
    }
}
