/*
 * Pairs a menu item with a flag marking it developer-only.
 */
package app.menu

data class MenuEntry(
    val isDeveloperItem: Boolean,
    val item: MenuItem2
)
