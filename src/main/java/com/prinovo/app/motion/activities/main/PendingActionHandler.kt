/*
 * Routes each NavigationTarget subtype to one action. A URI target goes to runWithUri with an
 * ImportDoneListener to receive the result, and a none target hides the bottom sheet in a
 * coroutine. A link target is opened through LinkOpener, and the default target opens the ranking
 * profile.
 */
package com.prinovo.app.motion.activities.main

import app.util.LinkOpener
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PendingActionHandler(private val activity: MainActivity, private val scope: CoroutineScope, private val source: ModalBottomSheetState) : (NavigationTarget) -> Unit {
    override fun invoke(it: NavigationTarget) {
        when(it){
            is NavigationTarget.UriTarget -> {
                MainActivity.runWithUri(activity,it.linkUri,ImportDoneListener(activity))
            }
            is NavigationTarget.NoneTarget -> {
                // hideâ suspends, so it runs in a coroutine launched in the given scope, because
                // this invoke cannot suspend.
                scope.launch {
                    importActionCoroutine(source, activity)
                }
            }
            is NavigationTarget.LinkTarget -> {
                LinkOpener.openUrl(activity,it.link)
            }
            is NavigationTarget.DefaultTarget -> {
                activity.openRankingProfile()
            }
        }
    }
}
