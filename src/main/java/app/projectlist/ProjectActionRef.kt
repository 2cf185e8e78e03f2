package app.projectlist

import app.thumbnails.SelectionState

/** Bound reference to ItemListHolder.toggleLocked on the given holder */
internal fun ProjectActionRef(selection: SelectionState.ItemListHolder): () -> Unit = selection::toggleLocked
