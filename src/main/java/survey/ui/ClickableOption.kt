package survey.ui

/**
 * Represents a clickable option in the survey UI.
 *
 * @param text Display text for the option
 * @param enabled Whether the option is currently clickable
 * @param onClick Lambda to execute when option is clicked
 */
data class ClickableOption(
    val text: String,
    val enabled: Boolean,
    val onClick: () -> Unit
)
