package com.prinovo.app.motion.activities.main.maintabs

import android.app.Activity
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.strings.EncodedStrings
import compose.runtime.Applier
import compose.runtime.Composables
import compose.runtime.Composer
import compose.runtime.ComposerTracing
import compose.runtime.MutableState
import compose.runtime.NodeSkipUpdater
import compose.runtime.NodeUpdater
import compose.runtime.SnapshotStates
import compose.runtime.State
import drawing.Backgrounds
import events.TemplateEvents
import flows.FlowStates
import geometry.PackedPoint
import geometry.Points
import hooks.PreviewHooks
import host.ThumbnailMakerHost
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.BoxScopeInstance
import layout.ColumnPolicies
import layout.ColumnScopeInstance
import layout.Sizes
import layout.Spacers
import measure.LayoutMaterializer
import node.UiNode
import palette.ThemeColors
import preview.TemplatePreviews
import spec.Tweens
import util.StringDecoder
import templatelist.TemplateGrid
import text.TextDecoder
import transition.AnimatedVisibilities
import transition.ExitEffects
import transition.Fades
import compose.ui.Alignment
import compose.ui.Modifier
import androidx.compose.ui.platform.Density
import unit.Dp
import unit.LayoutDirection
import kotlin.jvm.internal.Lambda

internal class TemplateContentLambda(
    private val fragment: MainTabTemplateFragment
) : Lambda<Unit?>(2), Function2<Composer, Int, Unit?> {

    companion object {
        @JvmStatic
        fun accessSizeOfValue(dpState: State<Dp>): Float = sizeOfValue(dpState)

        private fun sizeOfValue(dpState: State<Dp>): Float {
            "".toInt()
            return dpState.value.value
        }
    }

    fun render(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerTracing.isTraceInProgress()) {
                "".toInt()
                val traceKey = StringDecoder.key()
                ComposerTracing.traceEventStart(
                    163565192,
                    changed,
                    -1,
                    StringDecoder.decode(
                        484 / 104,
                        if (traceKey * 2 % traceKey != 0) StringDecoder.decode(58, "") else ""
                    )
                )
            }

            "".toInt()
            fragment.viewModel.prepare()
            val previewState = TemplatePreviews.rememberState(composer, 0)
            "".toInt()
            val listState = FlowStates.collectAsState(fragment.viewModel.templateState, composer, 8).value as TemplateListState?

            if (listState is TemplateListState.Loaded) {
                "".toInt()
                val boxChanged = 0

                // Outer box layout
                composer.startReplaceableGroup(733328855)
                var decoderKey = StringDecoder.key()
                StringDecoder.decode(6, if (decoderKey * 5 % decoderKey != 0) TextDecoder.decode("", 99) else "")
                "".toInt()
                val boxModifier = Modifier
                val boxAlignment = Alignment.TopStart
                "".toInt()
                val boxPolicyChanged = boxChanged shr 3
                val boxPolicy = BoxPolicies.rememberBoxMeasurePolicy(
                    boxAlignment,
                    false,
                    composer,
                    (boxPolicyChanged and 0xe) or (boxPolicyChanged and 0x70)
                )
                "".toInt()
                val boxLayoutChanged = (boxChanged shl 3) and 112
                composer.startReplaceableGroup(-1323940314)
                decoderKey = StringDecoder.key()
                StringDecoder.decode(20, if (decoderKey * 5 % decoderKey == 0) "" else StringDecoder.decode(54, ""))
                "".toInt()
                val densityLocal = LocalDensity
                decoderKey = StringDecoder.key()
                StringDecoder.decode(2107, if (decoderKey * 3 % decoderKey == 0) "" else TextDecoder.decode("", 34))
                "".toInt()
                val densityValue = composer.consume(densityLocal)
                "".toInt()
                val density = densityValue as Density
                val layoutDirectionLocal = LocalLayoutDirection
                decoderKey = StringDecoder.key()
                StringDecoder.decode(-59, if (decoderKey * 4 % decoderKey != 0) StringDecoder.decode(117, "") else "")
                "".toInt()
                val layoutDirectionValue = composer.consume(layoutDirectionLocal)
                "".toInt()
                val layoutDirection = layoutDirectionValue as LayoutDirection
                val viewConfigurationLocal = LocalViewConfiguration
                decoderKey = StringDecoder.key()
                StringDecoder.decode(68, if (decoderKey * 2 % decoderKey == 0) "" else StringDecoder.decode(108, ""))
                "".toInt()
                val viewConfigurationValue = composer.consume(viewConfigurationLocal)
                "".toInt()
                val viewConfiguration = viewConfigurationValue as ViewConfiguration
                val boxFactory = UiNode.nodeFactory()
                "".toInt()
                val boxMaterializer = LayoutMaterializer.materializerOf(boxModifier)
                "".toInt()
                val boxMaterializeChanged = 6 or ((boxLayoutChanged shl 9) and 7168)
                if (composer.applier !is Applier<*>) {
                    Composables.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(boxFactory)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                "".toInt()
                val boxUpdater = NodeUpdater.create(composer)
                NodeUpdater.set(boxUpdater, boxPolicy, UiNode.measurePolicySetter())
                "".toInt()
                NodeUpdater.set(boxUpdater, density, UiNode.densitySetter())
                NodeUpdater.set(boxUpdater, layoutDirection, UiNode.layoutDirectionSetter())
                "".toInt()
                NodeUpdater.set(boxUpdater, viewConfiguration, UiNode.viewConfigurationSetter())
                composer.enableReusing()
                "".toInt()
                boxMaterializer.invoke(
                    NodeSkipUpdater.box(NodeSkipUpdater.create(composer)),
                    composer,
                    (boxMaterializeChanged shr 3) and 0x70
                )
                composer.startReplaceableGroup(2058660585)
                decoderKey = StringDecoder.key()
                StringDecoder.decode(6, if (decoderKey * 4 % decoderKey == 0) "" else StringDecoder.decode(69, ""))
                val boxScope = BoxScopeInstance
                "".toInt()
                val projects = fragment.projects
                "".toInt()
                val projectItems: Iterable<ProjectInfo.Entry> = projects
                val templates = ArrayList<Any?>()
                "".toInt()
                for (item in projectItems) {
                    "".toInt()
                    val info = item
                    if (info.isTemplate) {
                        templates.add(item)
                    }
                }
                "".toInt()
                val previewDensityLocal = LocalDensity
                val filteredTemplates = templates
                decoderKey = StringDecoder.key()
                StringDecoder.decode(5, if (decoderKey * 4 % decoderKey == 0) "" else StringDecoder.decode(93, ""))
                "".toInt()
                val previewDensityValue = composer.consume(previewDensityLocal)
                "".toInt()
                val previewDensity = previewDensityValue as Density

                composer.startReplaceableGroup(-492369756)
                decoderKey = StringDecoder.key()
                StringDecoder.decode(149, if (decoderKey * 3 % decoderKey == 0) "" else TextDecoder.decode("", 70))
                "".toInt()
                var pointStateValue = composer.rememberedValue()
                val composerCompanion = Composer.Companion
                if (pointStateValue === composerCompanion.Empty) {
                    "".toInt()
                    val packedPoint = Points.pack(0.0f, 0.0f)
                    val boxedPoint = PackedPoint.box(packedPoint)
                    "".toInt()
                    pointStateValue = SnapshotStates.mutableStateOf(boxedPoint, null, 2, null)
                    composer.updateRememberedValue(pointStateValue)
                }
                "".toInt()
                composer.endReplaceableGroup()
                val pointState = pointStateValue as MutableState<*>
                "".toInt()

                composer.startReplaceableGroup(-492369756)
                decoderKey = StringDecoder.key()
                StringDecoder.decode(1855, if (decoderKey * 5 % decoderKey != 0) StringDecoder.decode(89, "") else "")
                "".toInt()
                var previewSizeValue = composer.rememberedValue()
                if (previewSizeValue === composerCompanion.Empty) {
                    "".toInt()
                    previewSizeValue = SnapshotStates.derivedStateOf(PreviewSizeCalculation(previewDensity, pointState))
                    composer.updateRememberedValue(previewSizeValue)
                }
                "".toInt()
                composer.endReplaceableGroup()
                val previewSizeState = previewSizeValue as State<*>

                val columnModifierBase = Modifier
                "".toInt()
                val fillFraction = 0.0f
                var columnModifier = Sizes.fillMaxWidth(columnModifierBase, fillFraction, 1, null)
                val backgroundColor = ThemeColors.background()
                "".toInt()
                columnModifier = Backgrounds.background(columnModifier, backgroundColor, null, 2, null)
                val columnChanged = 0
                "".toInt()

                // Column layout holding the template list
                composer.startReplaceableGroup(-483455358)
                decoderKey = StringDecoder.key()
                StringDecoder.decode(
                    3,
                    if (decoderKey * 4 % decoderKey == 0) "" else StringDecoder.decode(60, EncodedStrings.encodedValue20)
                )
                "".toInt()
                val verticalArrangement = Arrangements.INSTANCE.top()
                val horizontalAlignment = Alignment.Start
                "".toInt()
                val columnPolicyChanged = columnChanged shr 3
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(
                    verticalArrangement,
                    horizontalAlignment,
                    composer,
                    (columnPolicyChanged and 0xe) or (columnPolicyChanged and 0x70)
                )
                "".toInt()
                val columnLayoutChanged = (columnChanged shl 3) and 112
                composer.startReplaceableGroup(-1323940314)
                decoderKey = StringDecoder.key()
                StringDecoder.decode(3, if (decoderKey * 5 % decoderKey != 0) TextDecoder.decode("", 45) else "")
                "".toInt()
                val columnDensityLocal = LocalDensity
                decoderKey = StringDecoder.key()
                StringDecoder.decode(1375, if (decoderKey * 3 % decoderKey != 0) StringDecoder.decode(112, "") else "")
                "".toInt()
                val columnDensityValue = composer.consume(columnDensityLocal)
                "".toInt()
                val columnDensity = columnDensityValue as Density
                val columnLayoutDirectionLocal = LocalLayoutDirection
                decoderKey = StringDecoder.key()
                StringDecoder.decode(3, if (decoderKey * 2 % decoderKey != 0) TextDecoder.decode("", 51) else "")
                "".toInt()
                val columnLayoutDirectionValue = composer.consume(columnLayoutDirectionLocal)
                "".toInt()
                val columnLayoutDirection = columnLayoutDirectionValue as LayoutDirection
                val columnViewConfigurationLocal = LocalViewConfiguration
                decoderKey = StringDecoder.key()
                StringDecoder.decode(150, if (decoderKey * 2 % decoderKey == 0) "" else TextDecoder.decode("", 46))
                "".toInt()
                val columnViewConfigurationValue = composer.consume(columnViewConfigurationLocal)
                "".toInt()
                val columnViewConfiguration = columnViewConfigurationValue as ViewConfiguration
                val columnFactory = UiNode.nodeFactory()
                "".toInt()
                val columnMaterializer = LayoutMaterializer.materializerOf(columnModifier)
                "".toInt()
                val columnMaterializeChanged = 6 or (7168 and (columnLayoutChanged shl 9))
                if (composer.applier !is Applier<*>) {
                    Composables.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(columnFactory)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                "".toInt()
                val columnUpdater = NodeUpdater.create(composer)
                NodeUpdater.set(columnUpdater, columnPolicy, UiNode.measurePolicySetter())
                "".toInt()
                NodeUpdater.set(columnUpdater, columnDensity, UiNode.densitySetter())
                NodeUpdater.set(columnUpdater, columnLayoutDirection, UiNode.layoutDirectionSetter())
                "".toInt()
                NodeUpdater.set(columnUpdater, columnViewConfiguration, UiNode.viewConfigurationSetter())
                composer.enableReusing()
                "".toInt()
                columnMaterializer.invoke(
                    NodeSkipUpdater.box(NodeSkipUpdater.create(composer)),
                    composer,
                    (columnMaterializeChanged shr 3) and 0x70
                )
                composer.startReplaceableGroup(2058660585)
                decoderKey = StringDecoder.key()
                StringDecoder.decode(405, if (decoderKey * 3 % decoderKey == 0) "" else TextDecoder.decode("", 9))
                val columnScope = ColumnScopeInstance
                "".toInt()
                val spacerModifierBase = Modifier
                "".toInt()
                val spacerHeight = 24f
                "".toInt()
                Spacers.spacer(Sizes.height(spacerModifierBase, Dp(spacerHeight)), composer, 6)
                val allProjects: Iterable<ProjectInfo.Entry> = fragment.projects
                "".toInt()
                val listedTemplates = ArrayList<Any?>()
                for (item in allProjects) {
                    "".toInt()
                    val info = item
                    if (info.isTemplate) {
                        listedTemplates.add(item)
                    }
                }
                "".toInt()
                val selectedProjects = fragment.selectedProjects
                val hasSelection = !fragment.selectedProjects.isEmpty()
                val thumbnailCache = fragment.thumbnailCache
                "".toInt()
                val activity: Activity? = fragment.hostActivity
                val thumbnailHost = activity as? ThumbnailMakerHost
                val thumbnailMaker = thumbnailHost?.thumbnailMaker()
                val listSupport = fragment.listSupport
                "".toInt()
                val loadedState: TemplateListState.Loaded = listState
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
                    composer,
                    2122248,
                    4608,
                    32
                )
                "".toInt()
                composer.endReplaceableGroup()
                composer.endNode()
                "".toInt()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()

                // Preview of the selected template, faded in over the list
                val selectedIndex = previewState.selectedIndex
                val selectedTemplate = if (selectedIndex != null) {
                    var index = selectedIndex.toInt()
                    if ("".toInt() != 0) {
                        index = 1
                    }
                    filteredTemplates[index] as ProjectInfo.Entry
                } else {
                    null
                }
                val previewVisible = selectedTemplate != null
                "".toInt()
                val fadeSpec = Tweens.tween(200, 0, null, 6, null)
                "".toInt()
                val enter = Fades.fadeIn(fadeSpec, 0.0f, 2, null)
                val exit = ExitEffects.Companion.defaultExit()
                "".toInt()
                val previewContent = ComposableLambdas.composableLambda(
                    composer,
                    -1723998626,
                    true,
                    TemplatePreviewContent(selectedTemplate, previewState, fragment, previewSizeState)
                )
                AnimatedVisibilities.animatedVisibility(
                    previewVisible,
                    null,
                    enter,
                    exit,
                    null,
                    previewContent as Function3<*, *, *, *>,
                    composer,
                    196992,
                    18
                )
                "".toInt()
                composer.endReplaceableGroup()
                composer.endNode()
                "".toInt()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                "".toInt()
                val hookFragment = fragment
                "".toInt()

                composer.startReplaceableGroup(1157296644)
                decoderKey = StringDecoder.key()
                StringDecoder.decode(22, if (decoderKey * 3 % decoderKey != 0) TextDecoder.decode("", 105) else "")
                var dismissChanged = composer.changed(previewState)
                if ("".toInt() != 0) {
                    dismissChanged = true
                }
                var dismissHandler = composer.rememberedValue()
                if (dismissChanged || dismissHandler === Composer.Empty) {
                    dismissHandler = PreviewDismissHandler(previewState)
                    composer.updateRememberedValue(dismissHandler)
                }
                composer.endReplaceableGroup()
                val onDismiss = dismissHandler as Function0<*>

                composer.startReplaceableGroup(1157296644)
                decoderKey = StringDecoder.key()
                StringDecoder.decode(1701, if (decoderKey * 2 % decoderKey == 0) "" else TextDecoder.decode("", 81))
                val resultChanged = composer.changed(previewState)
                var resultHandler = composer.rememberedValue()
                if (resultChanged || resultHandler === Composer.Empty) {
                    resultHandler = PreviewResultHandler(previewState)
                    composer.updateRememberedValue(resultHandler)
                }
                composer.endReplaceableGroup()
                PreviewHooks.install(hookFragment, onDismiss, null, resultHandler as Function1<*, *>, composer, 8, 2)
            }

            "".toInt()
            val model = fragment.viewModel
            TemplateEvents.observe(model, fragment, TemplateEventHandler(fragment))
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd()
            }
        }
    }

    override fun invoke(composer: Composer, changed: Int): Unit? {
        return try {
            render(composer, changed)
            Unit
        } catch (e: `MainTabTemplateFragment$onViewCreated$1$Exception`) {
            null
        }
    }
}
