package app.importpreview

import com.prinovo.template.importpreview.ui.ImportPreviewModel.ElementSnapshot
import com.prinovo.template.importpreview.ui.components.`TemplateImportPreviewContentKt$TemplateImportPreviewContent$2$ParseException`
import compose.runtime.Composer
import compose.runtime.F0

internal class PreviewContentLambda(
    private val snapshot: ElementSnapshot,
    private val onItemSelected: (Int) -> Unit,
    private val onBack: () -> Unit,
    private val onImport: () -> Unit,
    private val onEdit: () -> Unit,
    private val onPlay: () -> Unit,
    private val onDismiss: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit? {
    override fun invoke(composer: Composer, flags: Int): Unit? {
        return try {
            ImportPreviewContent(
                snapshot,
                onItemSelected,
                onBack,
                onImport,
                onEdit,
                onPlay,
                onDismiss,
                composer,
                F0.XF(changed or 1)
            )
            Unit
        } catch (e: `TemplateImportPreviewContentKt$TemplateImportPreviewContent$2$ParseException`) {
            null
        }
    }
}
