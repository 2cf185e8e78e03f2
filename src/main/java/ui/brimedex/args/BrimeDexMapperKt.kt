package ui.brimedex.args

import app.menu.MenuItem2 as MenuItem
import menu.state.MenuItem2 as MenuItemState
import menu.state.TrailingContent

fun MenuItem.toScreenState(): MenuItemState =
    buildScreenState(this)

/**
 * Maps a domain menu item to its screen state, choosing the trailing content by item type.
 */
private fun buildScreenState(
    domainState: MenuItem
): MenuItemState {
    val id = domainState.id
    val title = domainState.title
    val icon = domainState.icon
    val trailingContent = when (domainState) {
        is MenuItem.ActionItem, is MenuItem.LabelItem -> TrailingContent.EmptyContent
        is MenuItem.Divider -> TrailingContent.HiddenContent
        is MenuItem.ComposeItem -> TrailingContent.ComposableContent(domainState.content)
    }
    return MenuItemState(id, title, icon, trailingContent)
}
