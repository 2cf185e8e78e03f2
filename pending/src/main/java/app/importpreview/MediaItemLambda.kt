package app.importpreview

import com.prinovo.template.importpreview.ui.components.`TemplateMediaItemKt$TemplateMediaItem$3$NullPointerException`
import compose.runtime.Composer
import compose.runtime.F0
import app.media.PreviewMedia
import compose.ui.Modifier

internal class MediaItemLambda(
    private val media: PreviewMedia,
    private val progress: Float,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit? {
    override fun invoke(composer: Composer, flags: Int): Unit? {
        return try {
            MediaItem(
                media,
                progress,
                selected,
                onClick,
                modifier,
                composer,
                F0.XF(changed or 1),
                defaults
            )
            Unit
        } catch (e: `TemplateMediaItemKt$TemplateMediaItem$3$NullPointerException`) {
            null
        }
    }
}
