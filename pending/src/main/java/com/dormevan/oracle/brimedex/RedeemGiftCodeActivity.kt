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
import app.oracle.LayoutIds
import app.oracle.OracleService
import app.oracle.StringIds

class RedeemGiftCodeActivity : AppCompatActivity() {
    companion object {
        // Must be set before the activity starts, otherwise it closes right away.
        lateinit var oracleService: OracleService
        fun isOracleReady() = ::oracleService.isInitialized
    }

    /**
     * Open an alert dialog to redeem a gift code
     */
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(LayoutIds.redeemGiftCode)
        if (!isOracleReady()) {
            this.finish()
            return
        }
        val title = this.getString(StringIds.redeemGiftCodeTitle)
        val message = this.getString(StringIds.redeemGiftCodeMessage)
        val positiveButtonText = this.getString(StringIds.redeemGiftCodePositiveButton)
        val negativeButtonText = this.getString(StringIds.redeemGiftCodeNegativeButton)
        val callback = object : InputDialogCallback {
            override fun onTextEntered(
                dialogInterface: android.content.DialogInterface,
                i: Int,
                inputEditText: kotlin.String
            ) {
                this@RedeemGiftCodeActivity.lifecycleScope.launch(Dispatchers.Main) {
                    // Any exception ends the attempt silently and leaves the activity open.
                    runCatching {
                        val redeemResult = redeem(oracleService, inputEditText)
                        if (redeemResult is functional.Either.Right) {
                            // Nothing to show; the activity is finished below
                        } else if (redeemResult is functional.Either.Left) {
                            val text = when (val error = redeemResult.error) {
                                is com.dormevan.networking.NetworkError.HttpError<*> -> {
                                    when ((error.data as com.dormevan.oracle.models.ErrorResponse?)?.errorCode) {
                                        820 -> this@RedeemGiftCodeActivity.getString(StringIds.giftCodeError820)
                                        821 -> this@RedeemGiftCodeActivity.getString(StringIds.giftCodeError821)
                                        822 -> this@RedeemGiftCodeActivity.getString(StringIds.giftCodeError822)
                                        823 -> this@RedeemGiftCodeActivity.getString(StringIds.giftCodeError823)
                                        else -> this@RedeemGiftCodeActivity.getString(StringIds.giftCodeGenericError)
                                    }
                                }
                                else ->  this@RedeemGiftCodeActivity.getString(StringIds.giftCodeGenericError)
                            }
                            Toast.makeText(this@RedeemGiftCodeActivity.applicationContext, text, Toast.LENGTH_SHORT).show()
                        }

                        this@RedeemGiftCodeActivity.finish()
                    }
                }
            }
        }
        val hint = this.getString(StringIds.redeemGiftCodeHint)
        val positiveClickListener = DialogInterface.OnClickListener { _, _ -> finish() }
        val negativeClickListener = DialogInterface.OnDismissListener { finish() }

        this.createEditAlert(
            title,
            message,
            positiveButtonText,
            negativeButtonText,
            callback,
            hint,
            positiveClickListener,
            cancelable = false
        ).setOnDismissListener(negativeClickListener)
    }
}
