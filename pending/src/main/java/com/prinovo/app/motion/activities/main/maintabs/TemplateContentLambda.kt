/*
 * Draws the template tab: once the view model's template state is Loaded, it shows a grid of the
 * fragment's projects whose isTemplate flag is set, with a fading preview over it for the one
 * whose index the preview state holds. That remembered preview state goes to the grid, the tap,
 * preview, long-press and menu handlers, the overlay and the hook, so they all share one
 * selection. Event observation is set up after the Loaded branch, so it also runs while the list
 * is not loaded.
 */
package com.prinovo.app.motion.activities.main.maintabs

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.prinovo.app.motion.project.ProjectInfo
import events.TemplateEvents
import hooks.PreviewHooks
import host.ThumbnailMakerHost
import palette.ThemeColors
import preview.TemplatePreviews

import templatelist.TemplateGrid
import transition.ExitEffects

/**
 * Composable function object used as content; invoking it only calls render, and every project,
 * selection, view model and activity it uses comes from the held fragment.
 */
internal class TemplateContentLambda(
    private val fragment: MainTabTemplateFragment
) : @Composable () -> Unit {

    companion object {
        @JvmStatic
        fun accessSizeOfValue(dpState: State<Dp>): Float = sizeOfValue(dpState)

        private fun sizeOfValue(dpState: State<Dp>): Float {
            return dpState.value.value
        }
    }

    @Composable
    fun render() {
        // Runs on every recomposition of render, not only the first, and before the template state
        // is collected.
        fragment.viewModel.prepare()
        val previewState = TemplatePreviews.rememberState()
        // The collected value is cast to a nullable TemplateListState; null or any state other
        // than Loaded skips the list and preview entirely.
        val listState = fragment.viewModel.templateState.collectAsState().value as TemplateListState?

        if (listState is TemplateListState.Loaded) {
            // Outer box layout
            val boxModifier = Modifier
            val boxAlignment = Alignment.TopStart
            Box(boxModifier, boxAlignment) {
                val projects = fragment.projects
                val projectItems: Iterable<ProjectInfo.ProjectSummary> = projects
                // Keeps template projects in their original order; the preview indexes this list,
                // and the grid gets a list built by the same filter, so positions line up.
                val templates = ArrayList<Any?>()
                for (item in projectItems) {
                    val info = item
                    if (info.isTemplate) {
                        templates.add(item)
                    }
                }
                val filteredTemplates = templates
                val previewDensity = LocalDensity.current

                // Starts at the origin and survives recomposition; it goes to the grid, and the
                // derived preview size recomputes whenever this offset changes.
                val pointState = remember { mutableStateOf(Offset(0.0f, 0.0f)) }
                val previewSizeState = remember { derivedStateOf(PreviewSizeCalculation(previewDensity, pointState)) }

                val columnModifierBase = Modifier
                var columnModifier = columnModifierBase.fillMaxWidth()
                val backgroundColor = ThemeColors.background()
                columnModifier = columnModifier.background(backgroundColor)

                // Column layout holding the template list
                Column(columnModifier, Arrangement.Top, Alignment.Start) {
                    val spacerModifierBase = Modifier
                    val spacerHeight = 24f
                    Spacer(spacerModifierBase.height(spacerHeight.dp))
                    val allProjects: Iterable<ProjectInfo.ProjectSummary> = fragment.projects
                    val listedTemplates = ArrayList<Any?>()
                    for (item in allProjects) {
                        val info = item
                        if (info.isTemplate) {
                            listedTemplates.add(item)
                        }
                    }
                    val selectedProjects = fragment.selectedProjects
                    // True once any project is selected; the grid receives this flag as well as
                    // the selected set.
                    val hasSelection = !fragment.selectedProjects.isEmpty()
                    val thumbnailCache = fragment.thumbnailCache
                    val activity: Activity? = fragment.hostActivity
                    // The thumbnail maker exists only when the host activity implements
                    // ThumbnailMakerHost; with no activity or another type, null is passed on.
                    val thumbnailHost = activity as? ThumbnailMakerHost
                    val thumbnailMaker = thumbnailHost?.thumbnailMaker()
                    val listSupport = fragment.listSupport
                    val loadedState: TemplateListState.Loaded = listState
                    // The place given false takes the grid's default.
                    TemplateGrid.render(
                        loadedState,
                        previewState,
                        listedTemplates,
                        hasSelection,
                        pointState,
                        false,
                        selectedProjects,
                        TemplateTapHandler(previewState, fragment),
                        TemplatePreviewHandler(previewState, fragment),
                        TemplateLongPressHandler(previewState, fragment),
                        TemplateMenuHandler(previewState, fragment),
                        thumbnailCache,
                        thumbnailMaker,
                        listSupport,
                        TemplateCreateHandler(fragment),
                        TemplateImportHandler(fragment),
                    )
                }

                // Preview of the selected template, faded in over the list
                val selectedIndex = previewState.selectedIndex
                // The index is turned into an Int and used on filteredTemplates; an index outside
                // that list throws instead of hiding the preview.
                val selectedTemplate = if (selectedIndex != null) {
                    val index = selectedIndex.toInt()
                    filteredTemplates[index] as ProjectInfo.ProjectSummary
                } else {
                    null
                }
                val previewVisible = selectedTemplate != null
                val fadeSpec = tween<Float>(200)
                val enter = fadeIn(fadeSpec)
                val exit = ExitEffects.defaultExit()
                AnimatedVisibility(
                    previewVisible,
                    enter = enter,
                    exit = exit,
                    content = TemplatePreviewContent(selectedTemplate, previewState, fragment, previewSizeState),
                )
            }
            val hookFragment = fragment

            // Both handlers are rebuilt only when the preview state object changes, so the hook
            // gets the same instances across recompositions.
            val onDismiss = remember(previewState) { PreviewDismissHandler(previewState) }
            val resultHandler = remember(previewState) { PreviewResultHandler(previewState) }
            // The null place takes the hook's default.
            PreviewHooks.install(hookFragment, onDismiss, null, resultHandler)
        }

        val model = fragment.viewModel
        TemplateEvents.observe(model, fragment, TemplateEventHandler(fragment))
    }

    @Composable
    override fun invoke() {
        // Compose calls invoke when this object is used as content; all the work is in render.
        render()
    }
}
