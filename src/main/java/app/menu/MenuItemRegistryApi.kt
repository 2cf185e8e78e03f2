package app.menu

import kotlinx.coroutines.flow.StateFlow

/** The debug menu's registered items, shared by the menu host and the menu's screens. */
interface MenuItemRegistryApi {
    /** Adds [newItems] to the registered ones. */
    fun setItems(newItems: List<MenuEntry>)

    /** The registered item with [id], nested menus included. */
    fun findItem(id: String): MenuItem2?

    fun getItemsFlow(): StateFlow<List<MenuEntry>>

    companion object {
        private val registry: MenuItemRegistryApi by lazy { MenuRegistryFactory() }

        /** The process's one registry. */
        fun registry(): MenuItemRegistryApi = registry
    }
}
