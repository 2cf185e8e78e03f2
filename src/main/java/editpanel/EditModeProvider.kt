package editpanel

/** A panel that puts the editor in an edit mode of its own (a view id) while it is open. */
interface EditModeProvider {
    fun getEditMode(): Int
}
