/*
 * Supplies the composable body of the account bottom sheet. It hands RankingOptInSheet three
 * lambdas, each bound to the activity's view model and forwarding to one of its handlers.
 */
package com.prinovo.app.motion.activities

import androidx.compose.runtime.Composable
import com.prinovo.app.motion.activities.myaccount.MyAccountBottomSheetViewModel
import app.ranking.ui.RankingOptInSheet

internal class MyAccountSheetContent(private val activity: MyAccountActivity) {
    @Composable
    fun Content() {
        // Arguments go in the order refresh, secondary, primary, so the help handler precedes the
        // privacy handler; reordering these calls changes which view model method each sheet slot
        // triggers.
        RankingOptInSheet.Content(
            refreshAction(MyAccountActivity.getViewModel(activity)),
            secondaryAction(MyAccountActivity.getViewModel(activity)),
            primaryAction(MyAccountActivity.getViewModel(activity))
        )
    }

    /**
     * The view model is captured when Content composes, not looked up again on each click.
     */
    private fun refreshAction(vm: MyAccountBottomSheetViewModel): () -> Unit = { vm.launchCreatorRankingAccept() }
    private fun primaryAction(vm: MyAccountBottomSheetViewModel): () -> Unit = { vm.onPrivacyClick() }
    private fun secondaryAction(vm: MyAccountBottomSheetViewModel): () -> Unit = { vm.onHelpClick() }
}
