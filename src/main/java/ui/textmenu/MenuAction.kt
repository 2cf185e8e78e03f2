/*
 * Lists the text selection actions, each with a menu item id and a title string resource.
 */
package ui.textmenu

enum class MenuAction(val itemId: Int, val titleRes: Int) {
    Copy(0, android.R.string.copy),
    Paste(1, android.R.string.paste),
    Cut(2, android.R.string.cut),
    SelectAll(3, android.R.string.selectAll);

    val order = itemId
}
