/*
 * Adds two action items to Analytics menu sections for a Concierge. The developer item resets user
 * IDs and reports the outcome in a short Toast. The main item hands the concierge to IDsActivity
 * and opens that screen. Both actions return ItemResult.NONE whatever happens.
 */
package com.dormevan.concierge.ui.brimedex

import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.brimedex.Concierge
import com.prinovo.app.motion.R
import functional.Either
import app.menu.MenuItem2.ActionItem
import install.Analytics
import install.Analytics.Section
import util.StringDecoder
import util.StringDecoder2

public fun Analytics.registerConciergeItems(concierge: Concierge, context: Context) {
    updateItem(
        Section.DEVELOPER,
        ActionItem(
            title = context.getString(R.string.concierge_secret_menu_generate_test_ids_title),
            icon = StringDecoder.key().let { key ->
                StringDecoder.decode(if (key * 5 % key != 0) StringDecoder.decode("", 120) else "", 3)
            }
        ) {
            // Either.Left carries a failure whose message is shown after a fixed prefix, and
            // Either.Right shows a fixed success text.
            when (val result = concierge.resetUserIds()) {
                is Either.Left -> {
                    val message = buildString {
                        append(
                            StringDecoder.key().let { key ->
                                StringDecoder.decode(if (key * 2 % key != 0) StringDecoder2.decode(70, "") else "", 27)
                            }
                        )
                        append(result.value.message)
                    }
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    ActionItem.ItemResult.NONE
                }
                is Either.Right -> {
                    Toast.makeText(
                        context,
                        StringDecoder.key().let { key ->
                            StringDecoder.decode(if (key * 3 % key != 0) StringDecoder.decode("", 25) else "", 2583)
                        },
                        Toast.LENGTH_SHORT
                    ).show()
                    ActionItem.ItemResult.NONE
                }
            }
        }
    )

    updateItem(
        Section.MAIN,
        ActionItem(
            title = context.getString(R.string.concierge_secret_menu_show_ids_title),
            icon = StringDecoder.key().let { key ->
                StringDecoder.decode(if (key * 2 % key == 0) "" else StringDecoder.decode("", 20), 6)
            }
        ) {
            // The shared state is set before the activity starts, so IDsActivity can read the
            // concierge as soon as it is created.
            IDsActivity.holder.setSharedState(concierge)

            val intent = Intent(context, IDsActivity::class.java)
            // The given context may not be an Activity, and starting an activity from a
            // non-Activity context needs FLAG_ACTIVITY_NEW_TASK. This assignment also replaces any
            // flags set earlier on the intent.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            ActionItem.ItemResult.NONE
        }
    )
}
