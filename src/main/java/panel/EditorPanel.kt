package panel

/** A panel over the editor that shows the selected layer and is told to show it again when it changes. */
interface EditorPanel {
    /** Shows the selected layer's current state again. */
    fun refresh()

    /** Which panel this is (its layout). */
    fun getPanelKind(): Int
}
