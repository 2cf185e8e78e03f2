package com.prinovo.app.motion.persist

/** A most-recent-first list of strings that keeps at most [limit] entries. */
data class BoundedStringList(val limit: Int, val data: List<String> = emptyList()) {
    /** The entries, most recent first. */
    val items: List<String> get() = data
}
