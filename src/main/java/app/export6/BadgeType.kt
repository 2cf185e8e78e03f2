package app.export6

/** How a premium choice is marked: a badge over the item while it is locked, a trailing icon once it is owned. */
enum class BadgeType {
    BADGE_ICON,
    TRAILING_ICON
}
