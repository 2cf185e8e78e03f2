package ui.textmenu

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.compose.ui.geometry.Rect

class SelectionActionMenu(
    onActionModeDestroy: (() -> Unit)? = null,
    rect: Rect = Rect.Zero,
    onCopyRequested: (() -> Unit)? = null,
    onPasteRequested: (() -> Unit)? = null,
    onCutRequested: (() -> Unit)? = null,
    onSelectAllRequested: (() -> Unit)? = null
) {
    private val onDestroyCallback: (() -> Unit)? = onActionModeDestroy

    /**
     * The selection rectangle.
     */
    var selectionRect: Rect = rect

    private var copyCallback: (() -> Unit)? = onCopyRequested
    private var pasteCallback: (() -> Unit)? = onPasteRequested
    private var cutCallback: (() -> Unit)? = onCutRequested
    private var selectAllCallback: (() -> Unit)? = onSelectAllRequested

    /**
     * Adds a menu item for every action that has a callback. Always returns true.
     */
    fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        val menu = requireNotNull(menu)
        val mode = requireNotNull(mode)

        if (copyCallback != null) addMenuItem(menu, MenuAction.Copy)
        if (pasteCallback != null) addMenuItem(menu, MenuAction.Paste)
        if (cutCallback != null) addMenuItem(menu, MenuAction.Cut)
        if (selectAllCallback != null) addMenuItem(menu, MenuAction.SelectAll)

        return true
    }

    /**
     * Adds the item for [action] to [menu], shown as an action if there is room.
     *
     * @param menu Menu to add the item to
     * @param action Action the item stands for
     */
    fun addMenuItem(menu: Menu, action: MenuAction) {
        menu.add(Menu.NONE, action.itemId, action.order, action.titleRes)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }

    fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // Return false if nothing is done.

        if (mode == null || menu == null) {
            return false
        }

        updateMenuItems(menu)

        return true
    }

    fun updateMenuItems(menu: Menu) {
        updateMenuItem(menu, MenuAction.Copy, copyCallback)
        updateMenuItem(menu, MenuAction.Paste, pasteCallback)
        updateMenuItem(menu, MenuAction.Cut, cutCallback)
        updateMenuItem(menu, MenuAction.SelectAll, selectAllCallback)
    }

    // Adds the item when a callback is set and removes it when there is none.
    private fun updateMenuItem(menu: Menu, action: MenuAction, callback: (() -> Unit)?) {
        if (callback != null && menu.findItem(action.itemId) == null) {
            addMenuItem(menu, action)
        } else if (callback == null && menu.findItem(action.itemId) != null) {
            menu.removeItem(action.itemId)
        }
    }

    /**
     * Set the callback to be invoked for the copy menu item.
     *
     * @param copyCallback The callback to invoke for copy, or null to remove the copy menu item.
     */
    fun setCopyCallback(copyCallback: (() -> Unit)?) {
        this.copyCallback = copyCallback
    }

    /**
     * Set the callback to be invoked for the paste menu item.
     *
     * @param pasteCallback The callback to invoke for paste, or null to remove the paste menu item.
     */
    fun setPasteCallback(pasteCallback: (() -> Unit)?) {
        this.pasteCallback = pasteCallback
    }

    /**
     * Set the callback to be invoked for the cut menu item.
     *
     * @param cutCallback The callback to invoke for cut, or null to remove the cut menu item.
     */
    fun setCutCallback(cutCallback: (() -> Unit)?) {
        this.cutCallback = cutCallback
    }

    /**
     * Set the callback to be invoked for the select all menu item.
     *
     * @param selectAllCallback The callback to invoke for select all, or null to remove the select all menu item.
     */
    fun setSelectAllCallback(selectAllCallback: (() -> Unit)?) {
        this.selectAllCallback = selectAllCallback
    }

    fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        when (item!!.itemId) {
            MenuAction.Copy.itemId -> {
                copyCallback?.invoke()
            }
            MenuAction.Paste.itemId -> {
                pasteCallback?.invoke()
            }
            MenuAction.Cut.itemId -> {
                cutCallback?.invoke()
            }
            MenuAction.SelectAll.itemId -> {
                selectAllCallback?.invoke()
            }
            else -> return false
        }
        mode?.finish()
        return true
    }

    fun onDestroyActionMode() {
        onDestroyCallback?.invoke()
    }
}
