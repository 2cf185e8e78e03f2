/*
 * Captures a media item, its progress, selection flag, click handler and modifier, and renders
 * MediaItem with them each time this composable function object is invoked.
 */
package app.importpreview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.media.PreviewMedia

internal class MediaItemLambda(
    private val media: PreviewMedia,
    private val progress: Float,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        MediaItem(
            media,
            progress,
            selected,
            onClick,
            modifier,
        )
    }
}
