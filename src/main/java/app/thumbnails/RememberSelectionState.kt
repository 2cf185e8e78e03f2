package app.thumbnails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** The list state of a sheet with one list per scene type (the project list sheet), kept across recompositions. */
@Composable
fun rememberFirstState(): SelectionState.ItemListHolder = remember { SelectionState.ItemListHolder() }

/** The list state of a sheet with one list (the template list sheet), kept across recompositions. */
@Composable
fun rememberSecondState(): SelectionState.ItemHolder = remember { SelectionState.ItemHolder() }
