/*
 * Holds menu entries in a state flow that is kept sorted by each item's sortKey, and looks items
 * up by id across nested dividers. New entries are added to the existing ones rather than
 * replacing them, and lookups search the current snapshot.
 */
package app.menu

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MenuItemRegistry : MenuItemRegistryApi {
    private val items = MutableStateFlow<List<MenuEntry>>(emptyList())

    override fun setItems(newItems: List<MenuEntry>) {
        // Appends to the current list, duplicates included, and re-sorts everything; assigning the
        // new list notifies collectors.
        items.value = (items.value + newItems).sortedWith(MenuEntryComparator())
    }

    override fun findItem(id: String): MenuItem2? {
        return findItemById(getItemsFlow().value.map(MenuEntry::item), id)
    }

    // Depth-first search that also descends into submenus.
    private fun findItemById(menuItems: List<MenuItem2>, id: String): MenuItem2? {
        for (menuItem in menuItems) {
            if (menuItem.id == id) {
                return menuItem
            }
            // Only Divider items carry child items that get searched.
            if (menuItem is MenuItem2.Divider) {
                val found = findItemById(menuItem.items, id)
                if (found != null) {
                    return found
                }
            }
        }
        return null
    }

    override fun getItemsFlow(): StateFlow<List<MenuEntry>> {
        return items.asStateFlow()
    }

    class MenuEntryComparator: Comparator<MenuEntry> {
        override fun compare(a: MenuEntry, b: MenuEntry): Int {
            val typedA = a.item
            val typedB = b.item
            return compareValues(typedA.sortKey, typedB.sortKey)
        }
    }
}
