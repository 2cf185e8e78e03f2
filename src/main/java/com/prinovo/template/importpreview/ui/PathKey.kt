/*
 * Pairs a Long list with a Long id, compared and hashed on both, for use as map or set keys.
 */
package com.prinovo.template.importpreview.ui

import text.StringTable

data class PathKey(
    val path: List<Long>,
    val id: Long
) {
    override fun hashCode(): Int {
        var r = path.hashCode()
        r = 31 * r + id.hashCode()
        return r
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PathKey) return false
        // List equality compares elements in order, so [1, 2] differs from [2, 1].
        if (path != other.path) return false
        if (id != other.id) return false
        return true
    }
    override fun toString(): String =
    StringTable.decode("Aicjmg~[myfFt9br`}+", 4) + path + StringTable.decode("s`(&~", 95) + id + ")"
}
