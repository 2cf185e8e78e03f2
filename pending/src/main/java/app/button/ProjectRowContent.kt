/*
 * Draws one project row as a rounded, clickable box that stacks three layers: the content row, an
 * optional dimming overlay and an optional sync badge. The content row shows the thumbnail with a
 * frame-count label, the info text block and, if enabled, the menu button. Selection mode changes
 * how taps behave, dims unselected rows and stops the menu button being driven by the row's own
 * state. State objects passed in carry the thumbnail bitmap and the menu position between this row
 * and its caller.
 */
package app.button

import android.graphics.Bitmap
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.paywall2.colorHighlightMedium
import app.paywall2.colorOverlay
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.formatFPS
import com.prinovo.app.motion.scene.formatFrameNumber
import sync.SyncStatus
import java.util.Locale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Offset

    /**
     * Both menuOffset and menuAnchor are read and written by the caller; this function only copies
     * one into the other when the menu button is pressed.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun ProjectRowContent(
        enabled: Boolean,
        onLongClick: () -> Unit,
        selectionMode: Boolean,
        onClick: () -> Unit,
        position: Int,
        selected: Boolean,
        syncStatus: SyncStatus?,
        showMenuButton: Boolean,
        thumbnail: MutableState<Bitmap?>,
        info: ProjectInfo,
        title: String,
        dateText: String,
        sizeText: String,
        resolutionText: String,
        menuOffset: MutableState<Offset>,
        menuAnchor: MutableState<Offset>,
        onMenuClick: () -> Unit
    ) {
        // Box draws its children in order, so the overlay and badge below are painted on top of
        // the row; the clip makes the click ripple follow the rounded corners.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(projectRowCornerRadius))
                .combinedClickable(
                    enabled = enabled,
                    onLongClick = onLongClick,
                    onClick = remember(selectionMode, onLongClick, onClick) {
                        // While selecting, a tap acts like a long press
                        { if (selectionMode) onLongClick() else onClick() }
                    }
                )
        ) {
            // The multiplication is done in Long, so duration 200000 and fphs 3000 give 600000000
            // / 100000 = 6000 without overflowing Int before the division.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(projectRowCornerRadius))
                    .background(Color.White)
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Converts the stored duration into a frame count
                val durationText = formatFrameNumber(
                    (info.duration.toLong() * info.fphs / 100000).toInt(),
                    info.fphs,
                    ""
                )
                // Reading thumbnail.value here means the row recomposes when the caller sets the
                // bitmap later.
                ProjectThumbnail(thumbnail.value, durationText, info.isXml)
                Spacer(Modifier.width(16.dp))

                // weight(1f) gives the text block all width left over, so the thumbnail, spacers
                // and menu button keep their fixed sizes.
                ProjectItemInfo(
                    title,
                    dateText,
                    sizeText,
                    resolutionText,
                    formatFPS(info.fphs) + "",
                    Modifier.weight(1f)
                )

                if (showMenuButton) {
                    // The button receives !selectionMode, so its behaviour flips while rows are
                    // being selected.
                    ProjectMenuButton(
                        colorHighlightMedium,
                        !selectionMode,
                        remember(menuOffset, menuAnchor, onMenuClick) {
                            {
                                // The anchor is copied into menuOffset before onMenuClick runs, so
                                // the handler already sees where the menu should open.
                                menuOffset.value = menuAnchor.value
                                onMenuClick()
                            }
                        }
                    )
                }
                Spacer(Modifier.width(4.dp))
            }

            // Dims rows that are not selected while selecting, and rows with status g
            if (selectionMode && !selected || syncStatus == SyncStatus.g) {
                // The overlay stops short of the right edge, leaving more room uncovered when the
                // menu button is shown.
                val endPadding = if (showMenuButton) 36.dp else 12.dp
                Box(
                    Modifier
                        .padding(end = endPadding)
                        .fillMaxSize()
                        .background(colorOverlay)
                )
            }

            // Declared after the overlay, so the badge stays undimmed on top of it.
            if (syncStatus != null) {
                Box(
                    Modifier
                        .padding(start = 12.dp, top = 12.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .align(Alignment.TopStart)
                ) {
                    // As an expression with no else branch, this when must cover every SyncStatus
                    // value to compile.
                    val iconRes = when (syncStatus) {
                        SyncStatus.Z -> 2131231845
                        SyncStatus.g -> 2131231651
                        SyncStatus.b -> 2131231649
                        SyncStatus.J -> 2131231652
                    }
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = syncStatus.name.lowercase(Locale.ROOT).replace("", " ")
                    )
                }
            }
        }
    }
