/*
 * Finds premade content by exact id: first match, or null if none.
 */
package app.premade.categories

import app.content.PremadeContent

class ItemByIdFinder(private val items: List<PremadeContent>) {
    fun findItemById(s: String): PremadeContent? = items.find { it.id == s }
}
