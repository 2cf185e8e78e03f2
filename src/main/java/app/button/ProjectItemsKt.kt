/*
 * Renders one row of a project list in Compose: a rounded card with a cropped thumbnail, the
 * title, resolution and aspect labels and the formatted file size, with an optional section header
 * above it. The thumbnail is requested once per distinct ProjectInfo, into remembered state, and
 * only when both a cache and a thumbnail maker are passed. When enabled is true, the card slides
 * right to reveal a radio button, and both that button and a tap on the card call onDelete instead
 * of onClick. A long press first stores the row's root position in the caller's state, then calls
 * onLongClick.
 */
package app.button

import android.graphics.Bitmap
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.paywall2.colorShadow
import app.paywall2.colorWhite
import app.thumbnails.loadThumbnail
import app.ui.button.coloredShadow
import cipher.StringCipher
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.formatSize
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.BitmapLruCache
import com.prinovo.app.motion.scene.SceneThumbnailMaker
import items.ProjectItemOptions

/**
 * The card's shape and its colored shadow both use this radius, so the shadow follows the card's
 * corners.
 */
private val ItemCornerRadius = 12.dp

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProjectItem(
	info: ProjectInfo,
	selected: Boolean,
	enabled: Boolean,
	title: String? = null,
	onClick: () -> Unit = {},
	onLongClick: () -> Unit = {},
	state: MutableState<Offset>? = null,
	showBadge: Boolean = true,
	showDate: Boolean = true,
	onDelete: () -> Unit = {},
	cache: BitmapLruCache<ProjectInfo>? = null,
	maker: SceneThumbnailMaker? = null,
	options: ProjectItemOptions? = null
) {
	// This state is handed to loadThumbnail as a MutableState. Nothing is drawn in the thumbnail
	// square until it holds a non-null bitmap.
	val thumbnail = remember { mutableStateOf<Bitmap?>(null) }
	val loadedInfo = remember { mutableStateOf<ProjectInfo?>(null) }
	// Reload the thumbnail only when a different project is shown
	if (loadedInfo.value != info) {
		// This is set before the cache and maker are checked. If either is null, the same info is
		// not retried on later recompositions, even if both are supplied then.
		loadedInfo.value = info
		if (maker != null && cache != null) {
			loadThumbnail(LocalContext.current, info, thumbnail, cache, maker)
		}
	}
	// A title that is empty or only whitespace falls back to the localized untitled string.
	val effectiveTitle = if (info.title.isBlank()) {
		stringResource(R.string.untitled_project)
	} else {
		info.title
	}
	val (resolution, aspectLabel) = resolutionLabels(info)
	val fileSize = info.fileSize.formatSize(false)
	// Slides the card aside to make room for the selection radio button
	val contentOffset by animateDpAsState(
		targetValue = (if (enabled) 40 else 0).dp,
		animationSpec = tween(durationMillis = 300)
	)
	// This is updated on every layout pass, so a long press reports the row's current top-left
	// position in root coordinates.
	var itemPosition by remember { mutableStateOf(Offset.Zero) }

	Column {
		if (title != null) {
			SectionHeader(title)
		}
		// The fixed 96dp height also sets the thumbnail size. The thumbnail box fills the row's
		// height at a 1:1 ratio, giving a 96dp square.
		Box(
			modifier = Modifier
				.height(96.dp)
				.onGloballyPositioned { coordinates -> itemPosition = coordinates.positionInRoot() }
		) {
			RadioButton(
				selected = selected,
				onClick = onDelete,
				modifier = Modifier.padding(start = 2.dp).size(20.dp).align(Alignment.CenterStart),
				enabled = enabled,
				colors = RadioButtonDefaults.colors(colorWhite, colorWhite, colorWhite)
			)
			// The offset moves the drawn card without changing its measured width. This leaves the
			// radio button at the start edge uncovered while enabled.
			Surface(
				modifier = Modifier
					.fillMaxWidth()
					.offset(x = contentOffset)
					.coloredShadow(colorShadow, 0.dp, ItemCornerRadius),
				shape = RoundedCornerShape(ItemCornerRadius),
				elevation = 0.dp
			) {
				Row(
					modifier = Modifier
						.fillMaxSize()
						.combinedClickable(
							onClick = if (enabled) onDelete else onClick,
							onLongClick = {
								state?.value = itemPosition
								onLongClick()
							}
						),
					verticalAlignment = Alignment.CenterVertically
				) {
					Box(modifier = Modifier.fillMaxHeight().aspectRatio(1f)) {
						thumbnail.value?.let { bitmap ->
							Image(
								bitmap = bitmap.asImageBitmap(),
								contentDescription = null,
								modifier = Modifier.fillMaxSize(),
								contentScale = ContentScale.Crop
							)
						}
					}
					Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
						Text(text = effectiveTitle, maxLines = 1, overflow = TextOverflow.Ellipsis)
						// showDate controls the formatted file size line, not a date.
						if (showBadge) {
							Row {
								Text(text = resolution)
								Text(text = aspectLabel, modifier = Modifier.padding(start = 4.dp))
							}
						}
						if (showDate) {
							Text(text = fileSize)
						}
					}
				}
			}
		}
	}
}

/**
 * This is a BoxScope extension so it can align itself to the top-end corner of the enclosing Box.
 * Its clicks are ignored when enabled is false.
 */
@Composable
fun BoxScope.ProjectIconBadge(tint: Color, enabled: Boolean = true, onClick: () -> Unit = {}) {
	Icon(
		painter = painterResource(2131231867),
		contentDescription = null,
		modifier = Modifier
			.align(Alignment.TopEnd)
			.size(24.dp)
			.clickable(enabled = enabled, onClick = onClick),
		tint = tint
	)
}

// Returns the resolution label and the matching aspect-ratio label of a project
private fun resolutionLabels(project: ProjectInfo): Pair<String, String> {
	// The checks use integer arithmetic and run in order, so the first match wins. For 1920x1080:
	// 1080*16/9 = 1920, giving "1080p". For portrait 1080x1920: 1920*9/16 = 1080, giving "1080p"
	// from the width. For 1440x1080: 1080*4/3 = 1440, giving "1080p". For 1000x700 nothing
	// matches, giving "1000x700" with an empty aspect label. Division truncates, so height 721
	// matches width 1281 (11536/9 = 1281).
	return when {
		project.width == project.height * 16 / 9 -> {
			"${project.height}p" to StringCipher.decode(1015, "")
		}
		project.width == project.height * 9 / 16 -> {
			"${project.width}p" to StringCipher.decode(5, "")
		}
		project.width == project.height * 4 / 3 -> {
			"${project.height}p" to StringCipher.decode(63, "")
		}
		// A zero-sized project is caught by the first check instead, since 0*16/9 = 0.
		project.width == project.height -> {
			"${project.width}p" to StringCipher.decode(5, "")
		}
		else -> {
			"${project.width}x${project.height}" to ""
		}
	}
}

/** A date heading above the first project of that day. */
@Composable
private fun SectionHeader(title: String) {
	// The vertical padding separates the header from the card below it.
	Text(text = title, modifier = Modifier.padding(vertical = 8.dp), color = colorWhite)
}
