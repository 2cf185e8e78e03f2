/*
 * Draws a selected project item over a pale full-size backdrop, with an action menu below or above
 * it. Each non-null action callback becomes one menu entry, and the entry count sets the menu
 * height. That height, the item's vertical offset and the available height decide where the menu
 * is placed. A tap anywhere on the backdrop runs onClick, which is also passed to the item and the
 * menu.
 */
package app.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.BitmapLruCache
import com.prinovo.app.motion.scene.SceneThumbnailMaker
import sync.SyncStatus
import app.paywall2.colorPale

/**
 * Used both for the gap between item and menu and in the shift when the menu moves above.
 */
private val MenuSpacing = 8.dp

@Composable
fun ProjectItemSelected(
    info: ProjectInfo,
    itemOffset: Dp,
    availableHeight: Dp,
    onClick: () -> Unit = EmptyAction,
    onSelect: (() -> Unit)? = null,
    onRename: (() -> Unit)? = null,
    onShare: (() -> Unit)? = null,
    onDuplicate: (() -> Unit)? = null,
    onDelete: (() -> Unit)? = null,
    onMove: (() -> Unit)? = null,
    onExport: (() -> Unit)? = null,
    onInfo: (() -> Unit)? = null,
    onFavorite: (() -> Unit)? = null,
    cache: BitmapLruCache<ProjectInfo>? = null,
    maker: SceneThumbnailMaker? = null,
    syncStatus: SyncStatus? = null
) {
    // Kept across recompositions so the backdrop's click handling reuses one source.
    val interactionSource = remember { MutableInteractionSource() }
    // Entries keep this fixed order no matter how the caller passes them, and null callbacks are
    // dropped, so the list holds zero to nine entries.
    val menuItems = listOfNotNull(
        onSelect?.let { ButtonVariant.Primary(it) },
        onRename?.let { ButtonVariant.Secondary(it) },
        onDuplicate?.let { ButtonVariant.Filled(it) },
        onShare?.let { ButtonVariant.Icon(it) },
        onDelete?.let { ButtonVariant.Outlined(it) },
        onExport?.let { ButtonVariant.Compact(it) },
        onMove?.let { ButtonVariant.Text(it) },
        onInfo?.let { ButtonVariant.Large(it) },
        onFavorite?.let { ButtonVariant.Small(it) }
    )
    // For example, three entries give 104 + 48 × 3 = 248.dp, and zero entries still give 104.dp.
    val menuHeight = (104 + 48 * menuItems.size).dp
    // When the menu would not fit below the item, it is moved above it
    val menuOffset = if (itemOffset + menuHeight < availableHeight) 0.dp else -menuHeight - MenuSpacing
    // Background comes before padding, so the pale color also fills the padded edges. Clickable
    // comes before offset, so the tap area is the whole padded box, not just the shifted content.
    Column(
        modifier = Modifier
            .background(colorPale)
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) { onClick() }
            .offset(y = itemOffset)
    ) {
        // If no select callback is given, a long press on the item does nothing.
        ProjectItem(
            info,
            false,
            false,
            onClick = onClick,
            onLongClick = onSelect ?: NoOpAction,
            cache = cache,
            maker = maker
        )
        Spacer(Modifier.height(MenuSpacing))
        // With itemOffset 500.dp, 248.dp of menu and 700.dp available, 748 is not below 700, so
        // the menu is shifted by −256.dp. An exact fit also counts as not fitting.
        ProjectMenu(
            Modifier
                .align(Alignment.End)
                .background(Color.Transparent)
                .offset(y = menuOffset),
            false,
            onClick,
            menuItems
        )
    }
}
