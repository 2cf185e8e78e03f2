/*
 * Shows the preview media as a horizontal lazy row of fixed-size TemplateMediaItem tiles, marks
 * the tile at selectedIndex and reports taps by position.
 */
package app.importpreview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.media.PreviewMedia

@Composable
fun TemplateMediaRow(
	mediaList: List<PreviewMedia>,
	scale: Dp,
	selectedIndex: Int?,
	onItemClick: (Int) -> Unit,
	spacing: Dp,
	edgePadding: Dp,
	modifier: Modifier = Modifier
) {
	LazyRow(
		modifier = modifier,
		horizontalArrangement = Arrangement.spacedBy(spacing),
	) {
		itemsIndexed(mediaList) { i, media ->
			TemplateMediaItem(
				media = media,
				size = scale,
				selected = selectedIndex == i,
				onClick = { onItemClick(i) },
				modifier = when (i) {
					// With a single item, index 0 is also lastIndex, but this branch matches
					// first, so that item gets start padding only.
					0 -> Modifier.padding(start = edgePadding)
					mediaList.lastIndex -> Modifier.padding(end = edgePadding)
					else -> Modifier
				},
			)
		}
	}
}
