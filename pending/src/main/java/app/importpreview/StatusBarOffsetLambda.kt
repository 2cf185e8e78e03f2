package app.importpreview

import com.prinovo.template.importpreview.ui.components.`TemplateImportPreviewContentKt$TemplateImportPreviewContent$statusBarOffset$1$1$NullPointerException`
import compose.runtime.Dy_2
import u.Q8S

internal class StatusBarOffsetLambda(
    private val offsetState: Dy_2<Q8S>
) : () -> Float? {
    override fun invoke(): Float? {
        return try {
            Q8S.s(offsetState.value.D())
        } catch (e: `TemplateImportPreviewContentKt$TemplateImportPreviewContent$statusBarOffset$1$1$NullPointerException`) {
            null
        }
    }
}
