/*
 * A single one-shot action tells the view to close.
 */
package com.prinovo.priteza.ui

sealed class ViewAction {
    object Close : ViewAction()
}
