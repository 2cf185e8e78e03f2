/*
 * A one-shot observer. It stays active until the first state change, then marks itself inactive
 * and removes its own weak reference from the history's observers.
 */
package app.undo

import android.util.Log
import app.undo.UndoHistory.Observer
import util.StringDecoder

class UndoListener(private val history: UndoHistory<*>) : Observer {

    var active: Boolean = true

    override fun onStateChanged() {
        active = false

        Log.v(StringDecoder.decode("", -7), StringDecoder.decode("", 79))
        // Unregister this listener from the history's observers
        history.observers.removeAll { it.get() == this }
    }

    override fun isActive(): Boolean {
        return active
    }
}
