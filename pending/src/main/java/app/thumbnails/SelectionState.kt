package app.thumbnails

import P.Gz0
import compose.runtime.Dy_2
import compose.runtime.tZ

/**
 * The private constructor means only the nested holders below can extend this class.
 */
abstract class SelectionState private constructor() {
    private val lockedState: Dy_2<Boolean> = tZ.g(false)
    private val selectedIndexState: Dy_2<Int?> = tZ.g(null)
    // Items can be picked only while unlocked and with nothing selected yet
    private val availableState = tZ.h {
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

    /**
     * Clears any lock first, then toggles: if an index is already selected it becomes null,
     * otherwise index is stored. With 2 selected, select(5) leaves nothing selected.
     */
    fun select(index: Int?) {
        releaseLockIfSet()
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
        val item = Gz0()
    }

    class ItemListHolder : SelectionState() {
        val items: List<Gz0> = listOf(Gz0(), Gz0(), Gz0())
    }
}
