/*
 * Adds a support action to the MAIN section of Analytics. When tapped, it reads the
 * privacy-request address and CC address from the cached response in AppSettings and sends an
 * email through FeedbackSender with two localized strings.
 */
package customersupport

import android.content.Context
import app.menu.MenuItem2.ActionItem
import app.oracle.AppSettings
import app.oracle.fetchNotNullCachedResponse
import app.support.FeedbackSender
import com.prinovo.app.motion.R
import install.Analytics
import util.StringDecoder

fun Analytics.registerItems(context: Context,
                            customerSupport: FeedbackSender,
                            oracleResponseStore: AppSettings)
{

    updateItem(Analytics.Section.MAIN, ActionItem(context.getString(R.string.supportMenuTitle), StringDecoder.decode(4, "")) {
        // Read on each tap rather than at registration, so the latest cached settings are used.
        val destinationEmail = oracleResponseStore.fetchNotNullCachedResponse().settings.privacyRequestEmail
        val ccEmail = oracleResponseStore.fetchNotNullCachedResponse().settings.privacyRequestEmailCC

        customerSupport.sendEmail(context,
                               listOf(destinationEmail),
                               listOf(ccEmail),
                               context.getString(R.string.supportMenuSubtitle),
                               context.getString(R.string.supportMenuTitle))

        ActionItem.ItemResult.NONE
    })
}
