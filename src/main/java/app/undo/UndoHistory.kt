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
