package app.editor.params

/** A panel that is told when the edited scene has changed, so it shows the selected layer again. */
interface ItemClickListener {
    fun release()
}
