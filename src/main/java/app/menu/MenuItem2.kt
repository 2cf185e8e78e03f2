package app.menu

import androidx.compose.runtime.Composable
import java.util.UUID

/** An entry of the debug menu; [icon] is the short text (an emoji) shown beside [title]. */
sealed class MenuItem2(val title: String, val icon: String) {
    /** Identifies the item while the process lives, for the menu's navigation. */
    val id: String = UUID.randomUUID().toString()

    val sortKey: String
        get() = title

    /** Opens a nested menu of [items]. */
    class Divider(title: String, icon: String, val items: List<MenuItem2>) : MenuItem2(title, icon)

    /** Runs [action] when clicked; its result tells the menu what to do next. */
    class ActionItem(title: String, icon: String, val action: suspend () -> ItemResult) : MenuItem2(title, icon) {
        enum class ItemResult {
            /** The menu stays open. */
            NONE,

            /** The menu closes. */
            CLOSE,

            /** The app closes, so it starts afresh. */
            RELOAD,
        }
    }

    /** Opens a screen of its own showing [content], which may ask the menu to close. */
    class LabelItem(
        title: String,
        icon: String,
        val content: @Composable (onAction: (Action) -> Unit) -> Unit,
    ) : MenuItem2(title, icon) {
        enum class Action { CLOSE }
    }

    /** Shows [content] in the menu's list, beside the title. */
    class ComposeItem(title: String, icon: String, val content: @Composable () -> Unit) : MenuItem2(title, icon)
}
