/*
 * Hosts a token-redeem screen for a reward group key carried in the launch intent. `start` puts
 * the key into the intent. `onCreate` reads it back, builds a view model for it and renders
 * `RedeemTokensScreen`. It then listens for redeem events: idle closes the activity, and success,
 * pending or failure shows a dialog whose dismissal clears the view model's error.
 */
package com.prinovo.app.motion.activities.creatorprogram.redeem

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.AlertDialogBuilder
import compat.getSerializableExtraCompat
import dagger.hilt.android.AndroidEntryPoint
import app.viewmodel.LifecycleEffect
import viewmodel.observeActions
import javax.inject.Inject
import text.StringTable
import util.Reward.RewardGroupKey
import util.StringDecoder

@AndroidEntryPoint
class RedeemTokensActivity : ComponentActivity() {

    /**
     * Hilt fills this in during super.onCreate, so it is only read inside the setContent block
     * that runs afterwards.
     */
    @Inject lateinit var viewModelFactory: RedeemViewModel.RedeemViewModelFactory

    companion object {
        /**
         * The key travels as a Serializable extra, so it must be passed through this method for
         * onCreate to find it.
         */
        fun start(context: Context, rewardType: RewardGroupKey) {
            val intent = Intent(context, RedeemTokensActivity::class.java).apply {
                putExtra(StringDecoder.decode(2457, ""), rewardType)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Returns null when the extra is absent, in which case the non-null assertion in onCreate
     * throws.
     */
    private fun readRewardType(): RewardGroupKey? {
        return intent.getSerializableExtraCompat(StringDecoder.decode(-85, ""), RewardGroupKey::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val factory = RedeemViewModel.provideFactory(viewModelFactory, readRewardType()!!)
            // Throws IllegalStateException with the decoded message if the composition has no view
            // model store owner.
            val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                StringTable.decode("", 5)
            }
            // The provider returns the stored instance for this owner on later compositions, so
            // the factory only takes effect on first creation.
            val redeemViewModel = ViewModelProvider(viewModelStoreOwner, factory).get(RedeemViewModel::class.java)
            // Ties the view model to the current lifecycle owner's lifecycle
            LifecycleEffect(redeemViewModel)

            RedeemTokensScreen(redeemViewModel)

            redeemViewModel.observeActions(this@RedeemTokensActivity) { redeemStatus ->
                when (redeemStatus) {
                    RedeemEvent.Idle -> finish()
                    RedeemEvent.Success -> showDialog(R.string.redeem_success_btn, R.string.redeem_success_msg) {
                        redeemViewModel.clearError()
                    }
                    RedeemEvent.Pending -> showDialog(R.string.redeem_pending_btn, R.string.redeem_pending_msg) {
                        redeemViewModel.clearError()
                    }
                    RedeemEvent.Failed -> showDialog(R.string.redeem_error_btn, R.string.redeem_error_msg) {
                        redeemViewModel.clearError()
                    }
                }
            }
        }
    }

    /**
     * The button dismisses the dialog, which fires the dismiss listener and so runs onDismiss.
     */
    private fun showDialog(titleRes: Int, messageRes: Int, onDismiss: () -> Unit) {
        AlertDialogBuilder(this)
            .setTitle(titleRes)
            .setMessageRes(messageRes)
            .setOptionalButton(2132017417) { dialog -> dialog.dismiss() }
            .setOptionalOnDismissListener { dialog -> onDialogDismissed(onDismiss, dialog) }
            .show()
    }

    private fun onDialogDismissed(onDismiss: () -> Unit, dialog: DialogInterface) {
        (onDismiss)()
    }

}
