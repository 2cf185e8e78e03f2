/*
 * Holds the preview screen's snapshot, callbacks, timeline controller and progress state. When
 * invoked inside a BoxWithConstraints, it lays out the main content in a full-size
 * ConstraintLayout. It then overlays the crop tooltip when the snapshot asks for it.
 */
package app.importpreview

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import com.prinovo.template.importpreview.ui.ConverterType.ElementSnapshot
import app.timeline3.HighlightTimelineController


internal class PreviewBodyLambda(
    private val snapshot: ElementSnapshot,
    private val onTooltipConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onBack: () -> Unit,
    private val onItemSelected: (Int) -> Unit,
    private val onImport: () -> Unit,
    private val onEdit: () -> Unit,
    private val timelineController: HighlightTimelineController,
    private val progress: MutableState<Float>,
    private val tooltipState: State<Float>
) : @Composable (BoxWithConstraintsScope) -> Unit {
    @Composable
    override fun invoke(
        vo: BoxWithConstraintsScope,
    ) {
        // The box's maximum height, not its width, is handed to the content as the size it lays
        // out against.
        val maxSize = vo.maxHeight
        val modifier = Modifier.fillMaxSize()
        ConstraintLayout(modifier) {
            // The content object takes the ConstraintLayout scope as its first argument, so it has
            // to be built and invoked inside this block.
            ImportPreviewContentLambda(
                this,
                snapshot,
                onBack,
                maxSize,
                onItemSelected,
                onImport,
                onEdit,
                timelineController,
                onDismiss,
                progress
            ).invoke()
        }
        // Drawn after the layout so it sits above the content; reading tooltipState here makes its
        // changes recompose this body.
        if (snapshot.showCropTooltip) {
            CropTooltip(
                onTooltipConfirm,
                onDismiss,
                tooltipState.value,
            )
        }
    }
}
