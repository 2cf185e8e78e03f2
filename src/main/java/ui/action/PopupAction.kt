package ui.action

/** The action of the popup button that the user pressed, sent back to the script. */
data class PopupAction(val action: String)
