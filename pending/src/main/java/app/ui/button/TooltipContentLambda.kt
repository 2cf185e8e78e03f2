@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.Dp
import com.prinovo.common.compose.components.`TooltipKt$TooltipWithHighlightedTarget$2$NullPointerException`
import h.AXR
import h.UN
import h.q_2
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import codec.StringCodec

internal class TooltipContentLambda(
    private val maxSize: Float,
    private val contentAlignment: Alignment,
    private val contentPosition: ButtonKt,
    private val content: Function3<ColumnScope, Composer, Int, Unit>,
    private val flags: Int,
    private val onClick: Function0<Unit>,
    private val text: String,
    private val tooltip: String,
    private val modifier: Modifier,
    private val tooltipModifier: Modifier,
    private val tooltipAlignment: Alignment.Horizontal,
) : Lambda<Unit?>(2), Function2<Composer, Int, Unit?> {

    fun compose(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(137027682, changed, -1, StringCodec.decode("", 94))
            }
            val outerBoxModifier = UN.km(q_2.r5(Modifier, 0f, maxSize, 1, null), 0f, 1, null)

            // Outer box node
            composer.startReplaceableGroup(733328855)
            val boxMeasurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val boxDensity = composer.consume(LocalDensity)
            val boxLayoutDirection = composer.consume(LocalLayoutDirection)
            val boxViewConfiguration = composer.consume(LocalViewConfiguration)
            val boxFactory = ComposeUiNode.Constructor
            val boxMaterializer = materializerOf(outerBoxModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(boxFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val boxUpdater = Updater<ComposeUiNode>(composer)
            boxUpdater.set(boxMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
            boxUpdater.set(boxDensity, ComposeUiNode.SetDensity)
            boxUpdater.set(boxLayoutDirection, ComposeUiNode.SetLayoutDirection)
            boxUpdater.set(boxViewConfiguration, ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            boxMaterializer.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)

            val columnModifier = with(BoxScopeInstance) {
                AXR.f(Modifier, Dp(16f).value, 0f, 2, null).align(contentAlignment)
            }

            // Column inside the box: content, button, content
            composer.startReplaceableGroup(-483455358)
            val columnMeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val columnDensity = composer.consume(LocalDensity)
            val columnLayoutDirection = composer.consume(LocalLayoutDirection)
            val columnViewConfiguration = composer.consume(LocalViewConfiguration)
            val columnFactory = ComposeUiNode.Constructor
            val columnMaterializer = materializerOf(columnModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(columnFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val columnUpdater = Updater<ComposeUiNode>(composer)
            columnUpdater.set(columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
            columnUpdater.set(columnDensity, ComposeUiNode.SetDensity)
            columnUpdater.set(columnLayoutDirection, ComposeUiNode.SetLayoutDirection)
            columnUpdater.set(columnViewConfiguration, ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            columnMaterializer.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)

            val columnScope = ColumnScopeInstance
            composer.startReplaceableGroup(741138606)
            if (contentPosition == ButtonKt.ABOVE) {
                content(columnScope, composer, 6 or ((flags shl 3) and 0x70))
            }
            composer.endReplaceableGroup()

            val alignedTooltipModifier = with(columnScope) { tooltipModifier.align(tooltipAlignment) }
            val shiftedFlags = flags shr 6
            Tooltip.TooltipButton(
                contentPosition,
                onClick,
                text,
                tooltip,
                modifier,
                alignedTooltipModifier,
                composer,
                (shiftedFlags and 0x1c00) or
                    ((shiftedFlags and 0xe) or (shiftedFlags and 0x70) or (shiftedFlags and 0x380)) or
                    ((flags shr 12) and 0xe000),
                0,
            )

            if (contentPosition == ButtonKt.BELOW) {
                content(columnScope, composer, 6 or ((flags shl 3) and 0x70))
            }

            // Close the column
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Close the box
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    override fun invoke(composer: Composer, changed: Int): Unit? {
        return try {
            compose(composer, changed)
            Unit
        } catch (e: `TooltipKt$TooltipWithHighlightedTarget$2$NullPointerException`) {
            null
        }
    }

}
