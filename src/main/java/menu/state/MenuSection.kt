/*
 * Groups menu items under an optional title, with value equality over the title and the ordered
 * item list.
 */
package menu.state

import util.StringDecoder

class MenuSection(val title: String?, val items: List<MenuItem2>){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MenuSection) return false

        if (title != other.title) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        // A null title hashes as 0, so an untitled section hashes the same as one whose title hash
        // is 0.
        var result = title?.hashCode() ?: 0
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String = StringBuilder()
        .append(StringDecoder.decode("", 663))
        .append(title)
        .append(StringDecoder.decode("", 1221))
        .append(items)
        .append(')')
        .toString()
}
