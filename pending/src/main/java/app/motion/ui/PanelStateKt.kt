package app.motion.ui

import app.content.CardType

fun LibraryUiState.toPanelState(): PanelState {
    return when (bottomSheetCollection) {
        null -> PanelState.NewTagState(isPopupMenuNewTagVisible, isSavePresetNewTagVisible)

        AudioGraph.SCENES -> PanelState.SceneSortState(sceneType, sortOption)

        AudioGraph.SORTABLE -> PanelState.SortState(sortOption)

        AudioGraph.PREMADE_PRIMARY -> PanelState.PremadeState(CardType.PRIMARY)

        AudioGraph.PREMADE_SECONDARY -> PanelState.PremadeState(CardType.SECONDARY)
    }
}
