package app.motion.ui

/**
 * The editor's bottom sheets ([LibraryUiState.bottomSheetCollection]): the project list, the
 * project deletion, the template list and the two premade-content libraries (presets, elements).
 */
enum class BottomSheetCollection {
    OPEN_PROJECT, DELETE_PROJECT, SORTABLE, PREMADE_PRIMARY, PREMADE_SECONDARY
}
