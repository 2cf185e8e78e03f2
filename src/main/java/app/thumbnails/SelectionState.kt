/*
 * Keeps the lock flag and the selected index in Compose state, so readers recompose when either
 * changes; availability is derived from both. Selecting always releases the lock first. Subclasses
 * add only LazyListState scroll holders, one or three.
 */
package app.thumbnails

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * The private constructor limits subclasses to the nested holders.
 */
abstract class SelectionState private constructor() {
    private val lockedState: MutableState<Boolean> = mutableStateOf(false)
    private val selectedIndexState: MutableState<Int?> = mutableStateOf(null)
    // Items can be picked only while unlocked and with nothing selected yet
    private val availableState = derivedStateOf {
        !isLocked && getSelectedIndex() == null
    }
    fun setLocked(locked: Boolean) {
        lockedState.value = locked
    }

    fun toggleLocked() {
        setLocked(!isLocked)
    }

    val isAvailable: Boolean
        get() = availableState.value

    fun select(index: Int?) {
        releaseLockIfSet()
        // Selection toggles: if index 2 is selected, select(5) clears it to null; with nothing
        // selected, select(5) selects 5.
        setSelectedIndex(if (getSelectedIndex() != null) null else index)
    }

    fun setSelectedIndex(index: Int?) {
        selectedIndexState.value = index
    }

    fun getSelectedIndex(): Int? {
        return selectedIndexState.value
    }

    fun releaseLockIfSet() {
        if (isLocked) {
            setLocked(false)
        }
    }

    val isLocked: Boolean
        get() = lockedState.value

    class ItemHolder : SelectionState() {
        val item = LazyListState()
    }

    class ItemListHolder : SelectionState() {
        val items: List<LazyListState> = listOf(LazyListState(), LazyListState(), LazyListState())
    }
}
