package history

import app.undo.UndoHistory

/** The editor's undo history, as the panels that group their edits see it. */
interface EditHistory {
    /** Starts a batch: the edits until its observer hears of the change undo as one. */
    fun beginBatch(): UndoHistory.Observer
}
