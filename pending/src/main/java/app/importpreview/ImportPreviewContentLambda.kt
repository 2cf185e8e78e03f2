package app.importpreview


import compose.typography.ThemeAccess
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.platform.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.palette.Palette
import app.player.PlayerControls
import app.player.PlayerScreens
import app.res.StringResources
import app.ui.button.StyledText
import app.timeline3.HighlightTimelineController
import com.prinovo.app.motion.scene.rendering.TextureCropMode
import com.prinovo.template.importpreview.ui.TemplateImportPreview
import com.prinovo.template.importpreview.ui.components.ImportPreviewContentException
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ImportPreviewContentLambda(
    private val scope: ConstraintLayoutScope,
    private val index: Int,
    private val onComplete: Function0<Unit>,
    private val outerComposer: Composer,
    private val snapshot: TemplateImportPreview.ElementSnapshot,
    private val onAction: Function0<Unit>,
    private val changed: Int,
    private val padding: Dp,
    private val onSelect: Function1<Int, Unit>,
    private val onPrimary: Function0<Unit>,
    private val onSecondary: Function0<Unit>,
    private val controller: HighlightTimelineController,
    private val onDismiss: Function0<Unit>,
    private val detail: MutableState<*>
) : Lambda<Unit?>(2), Function2<Composer, Int, Unit?> {

    @Suppress("UNCHECKED_CAST")
    fun content(composer: Composer, flags: Int) {
        if (((flags and 0xb) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val helpersHashCode = scope.helpersHashCode
            scope.reset()
            val refs = scope.createRefs()
            val ref1 = refs.component1()
            val ref2 = refs.component2()
            val ref3 = refs.component3()

            composer.startReplaceableGroup(1157296644)
            val ref2Changed = composer.changed(ref2)
            var columnConstraints = composer.rememberedValue()
            if (ref2Changed || columnConstraints == Composer.Empty) {
                columnConstraints = ColumnConstraints(ref2)
                composer.updateRememberedValue(columnConstraints)
            }
            composer.endReplaceableGroup()
            val columnModifier = with(scope) {
                Modifier.constrainAs(ref3, columnConstraints as ConstrainScope.() -> Unit)
            }

            // Column node holding the header, player, controls and title
            composer.startReplaceableGroup(-483455358)
            val measurePolicy: MeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(LocalDensity) as Density
            val layoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
            val viewConfiguration = composer.consume(LocalViewConfiguration) as ViewConfiguration
            val factory = ComposeUiNode.Constructor
            val skippableContent = materializerOf(columnModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(density, ComposeUiNode.SetDensity)
            updater.set(layoutDirection, ComposeUiNode.SetLayoutDirection)
            updater.set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            skippableContent.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)

            val columnScope: ColumnScope = ColumnScopeInstance
            val headerModifier = Modifier.padding(ImportPreviewDimens.padding).height(56.dp).fillMaxWidth()
            Button2(
                headerModifier,
                onPrimary,
                onSecondary,
                composer,
                ((changed shr 3) and 0x70) or 6 or ((changed shr 3) and 0x380),
                0
            )

            val player = controller.player
            val isPlaying = controller.isPlaying
            composer.startReplaceableGroup(1157296644)
            val controllerChanged = composer.changed(controller)
            var onPlayerClick = composer.rememberedValue()
            if (controllerChanged || onPlayerClick == Composer.Empty) {
                onPlayerClick = PlayerClickAction(controller)
                composer.updateRememberedValue(onPlayerClick)
            }
            composer.endReplaceableGroup()
            val playerModifier = with(columnScope) {
                Modifier.height(padding).weight(1f, false)
            }.padding(ImportPreviewDimens.padding)
            val selectedIndex = snapshot.selectedIndex
            val cropMode: TextureCropMode? = if (selectedIndex != null) {
                val slot = snapshot.mediaList[selectedIndex]
                if (slot.originalSource != slot.selectedSource) slot.cropMode else null
            } else {
                null
            }
            PlayerScreens.PlayerContainer(
                player,
                isPlaying,
                onPlayerClick as Function0<Unit>,
                playerModifier,
                cropMode,
                onDismiss,
                composer,
                changed and 0x70000,
                0
            )

            composer.startReplaceableGroup(1157296644)
            val detailChanged = composer.changed(detail)
            var sizeObserver = composer.rememberedValue()
            if (detailChanged || sizeObserver == Composer.Empty) {
                sizeObserver = PlayerSizeObserver(detail)
                composer.updateRememberedValue(sizeObserver)
            }
            composer.endReplaceableGroup()
            val observedModifier = Modifier.onGloballyPositioned(sizeObserver as (LayoutCoordinates) -> Unit)
            Spacer(observedModifier.height(12.dp), composer, 0)

            val controlsModifier = Modifier.padding(horizontal = ImportPreviewDimens.padding)
            val controlsPlaying = controller.isPlaying
            val onToggle = ControlsToggle(controller)
            val onPrevious = ControlsPrevious(controller)
            val onNext = ControlsNext(controller)
            val controlsBackground = Palette.controlBackground()
            composer.startReplaceableGroup(1157296644)
            val dragStartChanged = composer.changed(controller)
            var onDragStart = composer.rememberedValue()
            if (dragStartChanged || onDragStart == Composer.Empty) {
                onDragStart = ControlsDragStart(controller)
                composer.updateRememberedValue(onDragStart)
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(1157296644)
            val dragEndChanged = composer.changed(controller)
            var onDragEnd = composer.rememberedValue()
            if (dragEndChanged || onDragEnd == Composer.Empty) {
                onDragEnd = ControlsDragEnd(controller)
                composer.updateRememberedValue(onDragEnd)
            }
            composer.endReplaceableGroup()
            PlayerControls.ControlBar(
                controlsModifier,
                controlsPlaying,
                onToggle,
                onPrevious,
                onNext,
                controlsBackground,
                onDragStart as Function0<Unit>,
                onDragEnd as Function0<Unit>,
                false,
                composer,
                196614,
                256
            )

            Spacer(Modifier.height(24.dp), composer, 6)

            val title = StringResources.get(2132020191, composer, 0)
            val colors = ThemeAccess.colors(composer, 6)
            val textColors = listOf(colors.hintColor)
            val textModifier = with(columnScope) {
                Modifier.padding(horizontal = 16.dp).align(Alignment.Start)
            }
            StyledText(title, textColors, textModifier, 0L, null, null, 0, false, 0, composer, 0, 504)

            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            outerComposer.startReplaceableGroup(15300952)
            if (snapshot.showOverlay) {
                ShowSpinner(composer, 0)
                composer.startReplaceableGroup(1157296644)
                val overlayRefChanged = composer.changed(ref2)
                var overlayConstraints = composer.rememberedValue()
                if (overlayRefChanged || overlayConstraints == Composer.Empty) {
                    overlayConstraints = OverlayConstraints(ref2)
                    composer.updateRememberedValue(overlayConstraints)
                }
                composer.endReplaceableGroup()
                val overlayModifier = with(scope) {
                    Modifier.constrainAs(ref1, overlayConstraints as ConstrainScope.() -> Unit)
                }
                ShowActionDialog(onAction, overlayModifier, composer, (changed shr 12) and 0xe, 0)
            }
            outerComposer.endReplaceableGroup()

            val mediaList = snapshot.mediaList
            // Item height: the remaining height minus three gaps, spread over 3.25 rows
            val itemHeight = ((padding - ImportPreviewDimens.padding) - ImportPreviewDimens.gap * 3) / 3.25f
            val timelineSelection = snapshot.selectedIndex
            val timelineModifier = with(scope) {
                Modifier.constrainAs(ref2, GridConstraints.INSTANCE)
            }.padding(top = 12.dp).fillMaxWidth()
            PlayerTimeline(
                mediaList,
                itemHeight,
                timelineSelection,
                onSelect,
                ImportPreviewDimens.gap,
                ImportPreviewDimens.padding,
                timelineModifier,
                composer,
                ((changed shl 6) and 0x1c00) or 0x36008,
                0
            )

            // Constraint helpers changed during composition
            if (scope.helpersHashCode != helpersHashCode) {
                onComplete.invoke()
            }
        }
    }

    override fun invoke(composer: Composer, flags: Int): Unit? {
        return try {
            content(composer, flags)
            Unit
        } catch (e: ImportPreviewContentException) {
            null
        }
    }
}
