/*
 * Closed set of singleton actions: undo and redo, plus share, delete, rename, export and import.
 */
package com.prinovo.app.motion.activities.main

sealed interface MainAction {
    object Undo: MainAction
    object Redo: MainAction

    object Share: MainAction
    object Delete: MainAction
    object Rename: MainAction
    object Export: MainAction
    object Import: MainAction
}
