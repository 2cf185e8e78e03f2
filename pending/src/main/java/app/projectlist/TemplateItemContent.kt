package app.projectlist

import androidx.compose.ui.platform.CompositionLocalsKt
import app.button.ProjectItems
import app.thumbnails.SelectionState.ItemHolder
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.BitmapLruCache
import com.prinovo.app.motion.scene.SceneThumbnailMaker
import compose.runtime.Applier
import compose.runtime.Composables
import compose.runtime.Composer
import compose.runtime.ComposerTracing
import compose.runtime.MutableState
import compose.runtime.NodeUpdater
import compose.runtime.SkippableNodeUpdater
import compose.ui.Alignment
import compose.ui.Modifier
import foundation.BoxLayout
import foundation.PaddingModifiers
import foundation.SizeModifiers
import foundation.Spacer
import layout.LayoutMaterializer
import lazylist.LazyItemScope
import node.ComposeUiNode
import util.StringDecoder
import unit.Dp2

class TemplateItemContent(
    private val items: List<ProjectInfo.ProjectSummary>,
    private val selectedItems: List<ProjectInfo.ProjectSummary>,
    private val names: List<String>,
    private val holder: ItemHolder,
    private val showBadge: Boolean,
    private val onItemClick: (ProjectInfo.ProjectSummary) -> Unit,
    private val outerDirty: Int,
    private val detailState: MutableState<*>,
    private val isFavorite: Boolean,
    private val onItemLongClick: (ProjectInfo.ProjectSummary) -> Unit,
    private val cache: BitmapLruCache,
    private val maker: SceneThumbnailMaker,
    private val outerDirty1: Int
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    fun Content(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-1091073711, dirty, -1, StringDecoder.decode(2145, ""))
            }
            val item: ProjectInfo.ProjectSummary = items.get(index)
            val dirtyBits = (dirty and 0x70) or (dirty and 0xe)

            // Box with horizontal padding that holds the item
            val modifier = PaddingModifiers.padding(Modifier.Companion, Dp2.of(16f), 0.0f, 2, null)
            val boxChanged = 6
            composer.startReplaceableGroup(733328855)
            val policyChanged = boxChanged shr 3
            val measurePolicy = BoxLayout.rememberBoxMeasurePolicy(
                Alignment.Companion.topStart, false, composer,
                (policyChanged and 0xe) or (policyChanged and 0x70)
            )
            val layoutChanged = 112 and (boxChanged shl 3)
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(CompositionLocalsKt.getLocalDensity())
            val layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection())
            val viewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration())
            val factory = ComposeUiNode.Companion.constructor
            val materializer = LayoutMaterializer.materializerOf(modifier)
            val materializeChanged = 6 or (7168 and (layoutChanged shl 9))
            if (composer.applier !is Applier<*>) {
                Composables.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val updater = NodeUpdater.of(composer)
            NodeUpdater.set(updater, measurePolicy, ComposeUiNode.Companion.setMeasurePolicy)
            NodeUpdater.set(updater, density, ComposeUiNode.Companion.setDensity)
            NodeUpdater.set(updater, layoutDirection, ComposeUiNode.Companion.setLayoutDirection)
            NodeUpdater.set(updater, viewConfiguration, ComposeUiNode.Companion.setViewConfiguration)
            composer.enableReusing()
            materializer.invoke(
                SkippableNodeUpdater.box(SkippableNodeUpdater.of(composer)),
                composer,
                0x70 and (materializeChanged shr 3)
            )
            composer.startReplaceableGroup(2058660585)

            val isSelected: Boolean = selectedItems.contains(item)

            val name: String = names.get(index)

            val isEnabled: Boolean = holder.isAvailable()

            // Remembered click handlers, recreated when their inputs change
            composer.startReplaceableGroup(511388516)
            val clickChanged = composer.changed(onItemClick) or composer.changed(item)
            var clickValue = composer.rememberedValue()
            if (clickChanged || clickValue === Composer.Companion.empty) {
                clickValue = ItemClickAction(onItemClick, item)
                composer.updateRememberedValue(clickValue)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            val onClick = clickValue as () -> Unit

            val boxedIndex: Any = index
            composer.startReplaceableGroup(511388516)
            val holderChanged = composer.changed(holder)
            val indexChanged = composer.changed(boxedIndex) or holderChanged
            var indexValue = composer.rememberedValue()
            if (indexChanged || indexValue === Composer.Companion.empty) {
                indexValue = ItemIndexAction(holder, index)
                composer.updateRememberedValue(indexValue)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            val onClicklbd = indexValue as () -> Unit

            composer.startReplaceableGroup(511388516)
            val longClickChanged = composer.changed(onItemLongClick) or composer.changed(item)
            var longClickValue = composer.rememberedValue()
            if (longClickChanged || longClickValue === Composer.Companion.empty) {
                longClickValue = ItemLongClickAction(onItemLongClick, item)
                composer.updateRememberedValue(longClickValue)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            val onLongClick = longClickValue as () -> Unit

            ProjectItems.ProjectItem(
                item,
                isSelected,
                showBadge,
                name,
                onClick,
                onClicklbd,
                detailState,
                isFavorite,
                isEnabled,
                onLongClick,
                cache,
                maker,
                null,
                composer,
                ((dirtyBits shr 6) and 0xe) or ((outerDirty shr 3) and 0x380) or
                    ((outerDirty shl 6) and 0x380000) or ((outerDirty shl 6) and 0x1c00000),
                ((outerDirty1 shr 3) and 0xe) or 0x40,
                4096
            )
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            Spacer.Spacer(SizeModifiers.height(Modifier.Companion, Dp2.of(12f)), composer, 6)
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd()
            }
        }
    }

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        Content(scope, index, composer, changed)
    }
}
