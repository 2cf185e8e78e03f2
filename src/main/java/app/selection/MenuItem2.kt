package app.selection

/**
 * API for menu items.
 */
sealed interface MenuItem2 {
  /**
   * Whether the menu item is enabled.
   */
  val enabled: Boolean

  /**
   * Lambda that is invoked when the menu item is clicked.
   */
  val onClick: () -> Unit

  /**
   * Create menu item from [text].
   */
  data class TextMenuItem(
    val text: String,
    override val enabled: Boolean,
    override val onClick: () -> Unit,
  ) : MenuItem2

  /**
   * Create menu item from [resource].
   */
  data class ResourceMenuItem(
    val resource: Int,
    override val enabled: Boolean = true,
    override val onClick: () -> Unit = {},
  ) : MenuItem2
}
