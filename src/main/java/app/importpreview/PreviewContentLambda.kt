/*
 * Captures the snapshot and the screen's callbacks so that invoking this composable function
 * object renders ImportPreviewContent with them, passing each argument on in the order it was
 * stored.
 */
package app.importpreview

import androidx.compose.runtime.Composable
import com.prinovo.template.importpreview.ui.ConverterType.ElementSnapshot

internal class PreviewContentLambda(
    private val snapshot: ElementSnapshot,
    private val onItemSelected: (Int) -> Unit,
    private val onBack: () -> Unit,
    private val onImport: () -> Unit,
    private val onEdit: () -> Unit,
    private val onPlay: () -> Unit,
    private val onDismiss: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ImportPreviewContent(
            snapshot,
            onItemSelected,
            onBack,
            onImport,
            onEdit,
            onPlay,
            onDismiss,
        )
    }
}
