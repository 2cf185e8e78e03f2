/*
 * Picks the PanelState for the open bottom sheet and copies in only the fields that sheet needs.
 */
package app.motion.ui

import app.content.CardType

fun LibraryUiState.toPanelState(): PanelState {
    return when (bottomSheetCollection) {
        // No open sheet is handled like the delete sheet, and both get the new-tag flags.
        null, BottomSheetCollection.DELETE_PROJECT -> PanelState.NewTagState(areProjectsNew, popupMenuNewTagVisible)

        BottomSheetCollection.OPEN_PROJECT -> PanelState.SceneSortState(sceneType, sortOrder)

        BottomSheetCollection.SORTABLE -> PanelState.SortState(sortOrder)

        BottomSheetCollection.PREMADE_PRIMARY -> PanelState.PremadeState(CardType.PRESET)

        BottomSheetCollection.PREMADE_SECONDARY -> PanelState.PremadeState(CardType.ELEMENT)
    }
}
