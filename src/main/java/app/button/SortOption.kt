package app.button

/** The order a list of projects or templates is shown in; stored as [com.prinovo.app.motion.persist.PersistSettings.SortOrder]. */
enum class SortOption {
    Primary,
    Secondary
}
