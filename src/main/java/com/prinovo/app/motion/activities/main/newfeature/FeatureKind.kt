package com.prinovo.app.motion.activities.main.newfeature

/** The two sets of new-feature pages. */
enum class FeatureKind {
    FIRST, SECOND;

    companion object {
        /** The set that a feed card's new-feature action names (its target), by name; null for any other. */
        fun fromId(id: String): FeatureKind? = entries.firstOrNull { it.name.equals(id.trim(), ignoreCase = true) }
    }
}
