package com.prinovo.app.motion.persist

/** The lists of recently used items kept in the settings. */
object RecentLists {
    /** [list] with [item] first, once, cut to the list's limit. */
    fun addRecent(list: BoundedStringList, item: String): BoundedStringList =
        list.copy(data = (listOf(item) + list.data.filter { it != item }).take(list.limit))
}
