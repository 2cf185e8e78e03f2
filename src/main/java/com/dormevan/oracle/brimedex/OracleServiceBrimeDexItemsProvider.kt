/*
 * Adds four menu entries to the receiver through updateItem: three in the developer section and
 * one in the main section. Both developer action entries call oracleService.fetchOracleResponse,
 * branch on the Either result and show a short toast. The label entry builds a settings screen
 * from a flow derived from appSettings. The main-section entry stores oracleService on
 * RedeemGiftCodeActivity before launching it.
 */
package com.dormevan.oracle.brimedex

import android.content.Context
import android.content.Intent
import android.widget.Toast
import cipher.StringCipher
import com.dormevan.networking.NetworkError
import com.dormevan.oracle.models.OracleResponse
import functional.Either
import util.StringDecoder
import app.headers.fetchOracleResponse
import install.Analytics
import app.menu.MenuItem2
import app.oracle.AppSettings
import app.oracle.OracleService
import com.prinovo.app.motion.R
import app.oracle.settings.OracleSettingsMapFlow
import app.oracle.settings.OracleSettingsScreen

// Registers the Oracle service actions, the settings screen and the gift code entry in the menu
fun Analytics.registerOracleServiceItems(context: Context, oracleService: OracleService, appSettings: AppSettings) {
  updateItem(
    Analytics.Section.DEVELOPER,
    MenuItem2.ActionItem(
      title = context.getString(R.string.fetchResponseLabel),
      icon = StringDecoder.decode(-22, "")
    ) {
      // Right is the success branch and Left carries a NetworkError; each branch ends by returning
      // ItemResult.NONE.
      when (val resolution = oracleService.fetchOracleResponse()) {
        is Either.Right -> {
          //success case
          Toast.makeText(context, StringDecoder.decode(4, ""), Toast.LENGTH_SHORT).show()
          MenuItem2.ActionItem.ItemResult.NONE
        }
        is Either.Left -> {
          //failure case
          Toast.makeText(
            context,
            StringDecoder.decode(4, "") + resolution.error::class.simpleName,
            Toast.LENGTH_SHORT
          )
            .show()
          MenuItem2.ActionItem.ItemResult.NONE
        }
      }
    }
  )

  updateItem(Analytics.Section.DEVELOPER,
    MenuItem2.LabelItem(
      title = StringDecoder.decode(5, ""),
      icon = StringDecoder.decode(4, "")
    ) {
      // A new OracleSettingsMapFlow is built over appSettings each time this lambda runs.
      OracleSettingsScreen(settings = OracleSettingsMapFlow(appSettings).oracleSettingsFlow())
    }
  )

  updateItem(Analytics.Section.DEVELOPER,
    MenuItem2.ActionItem(
        title = StringDecoder.decode(4, ""),
        icon = StringDecoder.decode(5, "")
    ) {
      // This entry repeats the same fetch with the branches in the other order and toasts
      // different text.
      when (val resolution = oracleService.fetchOracleResponse()) {
        is Either.Left -> {
          val error: NetworkError<*> = resolution.error
          Toast.makeText(context, StringCipher.decode("", 159), Toast.LENGTH_SHORT).show()
          MenuItem2.ActionItem.ItemResult.NONE
        }
        is Either.Right -> {
          val response: OracleResponse = resolution.value
          Toast.makeText(context, StringCipher.decode("", -23), Toast.LENGTH_SHORT).show()
          MenuItem2.ActionItem.ItemResult.NONE
        }
      }
    }
  )
  updateItem(Analytics.Section.MAIN,
    MenuItem2.ActionItem(
          title = context.getString(R.string.redeemGiftCodeLabel),
          icon = StringDecoder.decode(-2, "")
    ) {
      // The class-level field is assigned before startActivity, so it already holds this service
      // when the launch is requested.
      RedeemGiftCodeActivity.oracleService = oracleService
      // FLAG_ACTIVITY_NEW_TASK lets Android start the activity when context is not itself an
      // Activity.
      context.startActivity(
        Intent(context, RedeemGiftCodeActivity::class.java)
          .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      )
      MenuItem2.ActionItem.ItemResult.NONE
    }
  )
}
