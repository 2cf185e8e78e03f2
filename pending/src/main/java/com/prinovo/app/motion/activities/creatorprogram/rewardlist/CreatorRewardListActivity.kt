/*
 * Hosts the creator reward list screen in Compose. onCreate sets the content, which gets the Hilt
 * view model, binds it to the lifecycle, draws the screen and sends the view model's actions back
 * to the activity. A NoAction closes the screen, and a reward selection opens the redeem-tokens
 * screen for that reward type.
 */
package com.prinovo.app.motion.activities.creatorprogram.rewardlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import com.prinovo.app.motion.activities.creatorprogram.redeem.RedeemTokensActivity
import dagger.hilt.android.AndroidEntryPoint
import viewmodel.observeActions

@AndroidEntryPoint
class CreatorRewardListActivity : AudioMath() {

    @Composable
    private fun ScreenContent() {
        val viewModel = hiltViewModel<CreatorRewardListViewModel>()
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // Ties the view model to the lifecycle of the hosting screen
        LaunchedEffect(viewModel, lifecycle) {
            viewModel.observeLifecycle(lifecycle)
        }
        CreatorRewardListScreen(viewModel = viewModel)
        val activity = this
        // The handler is remembered per activity, so each recomposition reuses the same lambda
        // instead of building a new one.
        val onAction: (RewardListAction) -> Unit = remember(activity) {
            { action ->
                when (action) {
                    RewardListAction.NoAction -> activity.finish()
                    is RewardListAction.SelectRewardType -> RedeemTokensActivity.LAUNCHER.launch(activity, action.rewardType)
                }
            }
        }
        // The remembered handler receives every action the view model sends.
        viewModel.observeActions(activity, onAction)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScreenContent()
        }
    }

    companion object {
        /**
         * The intent carries no extras, because the screen's data comes entirely from the view
         * model.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, CreatorRewardListActivity::class.java))
        }
    }

}
