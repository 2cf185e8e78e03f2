/*
 * Shows an input dialog over this activity's layout, passes the entered code to redeem with the
 * shared oracleService, and closes the activity once an outcome is known. onCreate checks the
 * companion's static service first and finishes at once if it is unset. The positive button starts
 * a main-thread coroutine that turns a failure into a toast message. The negative button and any
 * dismissal of the dialog go through the companion's static handlers, and each of those only
 * finishes the activity.
 */
package com.dormevan.oracle.brimedex

import android.content.DialogInterface
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dormevan.networking.NetworkError
import com.dormevan.oracle.models.ErrorResponse
import app.brimedex.dialogs.InputDialogCallback
import functional.Either
import giftcode.redeem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.oracle.OracleService
import com.prinovo.app.motion.R

class RedeemGiftCodeActivity : AppCompatActivity() {
    companion object {
        // Must be set before the activity starts, otherwise it closes right away.
        lateinit var oracleService: OracleService
        /**
         * Reports whether the lateinit property has been assigned, so callers can test it without
         * reading it and getting the exception an unassigned lateinit throws.
         */
        fun isOracleReady() = ::oracleService.isInitialized

        /** The negative button (RedeemClickListener): closes the screen. */
        @JvmStatic
        fun onDialogClick(activity: RedeemGiftCodeActivity, dialog: DialogInterface, which: Int) {
            activity.finish()
        }

        /** The dialog's dismissal (RedeemDismissListener): closes the screen. */
        @JvmStatic
        fun onDismissed(activity: RedeemGiftCodeActivity, dialog: DialogInterface) {
            activity.finish()
        }
    }

    /**
     * Open an alert dialog to redeem a gift code
     */
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.redeem_gift_code_activity)
        // The check runs after setContentView but before any dialog is built, so a missing service
        // ends the activity without ever calling redeem.
        if (!isOracleReady()) {
            this.finish()
            return
        }
        val title = this.getString(R.string.redeemGiftCodeTitle)
        val message = this.getString(R.string.redeemGiftCodeMessage)
        val positiveButtonText = this.getString(R.string.redeemGiftCodePositiveButton)
        val negativeButtonText = this.getString(R.string.redeemGiftCodeNegativeButton)
        val callback = object : InputDialogCallback {
            override fun onTextEntered(
                dialogInterface: android.content.DialogInterface,
                i: Int,
                inputEditText: kotlin.String
            ) {
                // Launching in lifecycleScope cancels the redeem coroutine when the activity is
                // destroyed, and Dispatchers.Main keeps the Toast and finish calls on the UI
                // thread.
                this@RedeemGiftCodeActivity.lifecycleScope.launch(Dispatchers.Main) {
                    // Any exception ends the attempt silently and leaves the activity open.
                    runCatching {
                        val redeemResult = redeem(oracleService, inputEditText)
                        if (redeemResult is functional.Either.Right) {
                            // Nothing to show; the activity is finished below
                        } else if (redeemResult is functional.Either.Left) {
                            // Only an HTTP error whose body is an ErrorResponse with code 820,
                            // 821, 822 or 823 gets its own string. A null body, any other code or
                            // any other error kind shows the generic message.
                            val text = when (val error = redeemResult.error) {
                                is com.dormevan.networking.NetworkError.HttpError<*> -> {
                                    when ((error.data as com.dormevan.oracle.models.ErrorResponse?)?.errorCode) {
                                        820 -> this@RedeemGiftCodeActivity.getString(R.string.giftCodeError820)
                                        821 -> this@RedeemGiftCodeActivity.getString(R.string.giftCodeError821)
                                        822 -> this@RedeemGiftCodeActivity.getString(R.string.giftCodeError822)
                                        823 -> this@RedeemGiftCodeActivity.getString(R.string.giftCodeError823)
                                        else -> this@RedeemGiftCodeActivity.getString(R.string.giftCodeGenericError)
                                    }
                                }
                                else ->  this@RedeemGiftCodeActivity.getString(R.string.giftCodeGenericError)
                            }
                            // Uses the application context so the toast can still show after
                            // finish below tears down the activity.
                            Toast.makeText(this@RedeemGiftCodeActivity.applicationContext, text, Toast.LENGTH_SHORT).show()
                        }

                        // Reached after both Right and Left, so a rejected code also closes the
                        // screen once its toast is queued.
                        this@RedeemGiftCodeActivity.finish()
                    }
                }
            }
        }
        val hint = this.getString(R.string.redeemGiftCodeHint)
        val positiveClickListener = app.brimedex.dialogs.RedeemClickListener(this)
        val negativeClickListener = app.brimedex.dialogs.RedeemDismissListener(this)

        // The dismiss listener is set on the dialog that createEditAlert returns, so dismissing
        // the dialog by any route finishes the activity.
        this.createEditAlert(
            title,
            message,
            hint = hint,
            positiveButton = positiveButtonText,
            positiveButtonListener = callback,
            negativeButton = negativeButtonText,
            negativeButtonListener = positiveClickListener,
            cancelable = false
        ).setOnDismissListener(negativeClickListener)
    }
}
