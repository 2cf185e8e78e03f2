package app.support

import android.content.Context
import app.brimedex.Concierge
import app.oracle.AppSettings
import app.proto.AnalyticsLogger
import app.serialization.MoshiHolder
import app.util.LocaleZoneInfo
import com.prinovo.account.AccountState

/** The customer support sender: it names the app by its package, and the licences that are valid now as its subscriptions. */
fun customerSupport(context: Context, concierge: Concierge, oracleResponseStore: AppSettings, spiderSense: AnalyticsLogger): FeedbackSender =
    CustomerSupportEmailer(
        object : FeedbackSender.Config {
            override fun appIdentifier(): String = context.packageName
        },
        context, concierge, oracleResponseStore, MoshiHolder.moshi,
        { AccountState.default.activeLicenses.filter { it.valid }.map { it.productId } },
        LocaleZoneInfo(), spiderSense,
    )
