/*
 * Closed set of bottom-sheet states; only Loading carries data, a flag defaulting to false.
 */
package com.prinovo.app.motion.activities.myaccount

sealed interface MyAccountBottomSheetState {
    object Empty : MyAccountBottomSheetState
    object Dismissed : MyAccountBottomSheetState
    data class Loading(val loading: Boolean = false) : MyAccountBottomSheetState
    object Ready : MyAccountBottomSheetState
}
