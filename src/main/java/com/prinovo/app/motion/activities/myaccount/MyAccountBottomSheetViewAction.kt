/*
 * One-shot actions the bottom-sheet view model emits: finish, close, or open a URL.
 */
package com.prinovo.app.motion.activities.myaccount

sealed interface MyAccountBottomSheetViewAction {
    object Completed : MyAccountBottomSheetViewAction
    object Dismiss : MyAccountBottomSheetViewAction
    data class OpenUrl(val url: String) : MyAccountBottomSheetViewAction
}
