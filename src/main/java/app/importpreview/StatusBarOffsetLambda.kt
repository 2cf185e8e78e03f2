/*
 * Supplies the vertical component of an Offset state as a nullable Float, for callers that read it
 * lazily through a function.
 */
package app.importpreview

import com.prinovo.template.importpreview.ui.components.`TemplateImportPreviewContentKt$TemplateImportPreviewContent$statusBarOffset$1$1$NullPointerException`
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal class StatusBarOffsetLambda(
    private val offsetState: MutableState<Offset>
) : () -> Float? {
    override fun invoke(): Float? {
        // Reading the state yields null instead of a value when it throws the caught exception
        // type.
        return try {
            offsetState.value.y
        } catch (e: `TemplateImportPreviewContentKt$TemplateImportPreviewContent$statusBarOffset$1$1$NullPointerException`) {
            null
        }
    }
}
