package app.undo

import android.content.Context
import java.lang.ref.WeakReference

/**
 * The undo history of a document of type [T]: states are kept encoded ([encodeState], [decodeState]);
 * [observers] are told when the document state changes.
 */
abstract class UndoHistory<T>(
    protected val context: Context,
    protected val tag: String,
    protected val initialDocumentState: T,
    protected val enabled: Boolean,
    protected val applyNewState: (T) -> Unit,
) {
    /** Observers are held weakly; cleared references are removed with [ClearedReferenceFilter]. */
    val observers: MutableList<WeakReference<Observer>> = mutableListOf()

    /** Encoded states before the current one, oldest first, and the undone ones, latest undone last. */
    private val undoStates = ArrayList<ByteArray>()
    private val redoStates = ArrayList<ByteArray>()

    /** The document's state as last recorded or restored. */
    var currentState: T = initialDocumentState
        private set

    /** Whether the latest step was recorded while an observer was active, so that later changes join it. */
    private var batchStepOpen = false

    val canUndo: Boolean get() = undoStates.isNotEmpty()

    val canRedo: Boolean get() = redoStates.isNotEmpty()

    /**
     * Records [state] as the document's new state. While an observer handed out by [beginBatch] is
     * active, every change joins one undo step; otherwise each change is a step of its own.
     */
    fun recordState(state: T) {
        if (!enabled || state == currentState) return
        observers.removeAll(ClearedReferenceFilter)
        val batching = observers.any { it.get()?.isActive() == true }
        if (!batching || !batchStepOpen) undoStates.add(encodeState(currentState))
        batchStepOpen = batching
        redoStates.clear()
        currentState = state
    }

    /** Starts an edit whose changes make one undo step; the edit ends when the observer hears [Observer.onStateChanged]. */
    fun beginBatch(): Observer {
        val listener = UndoListener(this)
        observers.add(WeakReference(listener))
        batchStepOpen = false
        return listener
    }

    /** Goes back one step and hands the restored state to [applyNewState]; false when there is none. */
    fun undo(): Boolean = move(undoStates, redoStates)

    /** Goes forward again one undone step; false when there is none. */
    fun redo(): Boolean = move(redoStates, undoStates)

    private fun move(from: MutableList<ByteArray>, to: MutableList<ByteArray>): Boolean {
        if (from.isEmpty()) return false
        to.add(encodeState(currentState))
        currentState = decodeState(from.removeAt(from.size - 1))
        batchStepOpen = false
        applyNewState(currentState)
        return true
    }

    abstract fun encodeState(state: T): ByteArray

    abstract fun decodeState(data: ByteArray): T

    interface Observer {
        fun onStateChanged()
        fun isActive(): Boolean
    }

    /** The observer used where no editor holds an undo session: it does nothing and is never active. */
    object NoOpObserver : Observer {
        override fun onStateChanged() = Unit
        override fun isActive(): Boolean = false
    }
}
