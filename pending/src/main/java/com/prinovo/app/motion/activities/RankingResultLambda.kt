/*
 * Turns a SocialAccount passed to invoke into two actions on the owning MyAccountActivity: an
 * AdEvent.SocialMedia built from that account goes to the navigationHandler, then LinkOpener opens
 * a link for it.
 */
package com.prinovo.app.motion.activities


import app.export2.EventListener
import app.export2.AdEvent
import app.util.LinkOpener
import creator.profile.SocialAccount

internal class RankingResultLambda(private val activity: MyAccountActivity) : Function1<SocialAccount, Unit> {
    override fun invoke(p1: SocialAccount) {
        try {
            // Only CreatorRankingCardViewIOException is swallowed here; other exceptions still
            // reach the caller.
            showRanking(p1)
        } catch (e: CreatorRankingCardViewIOException) {
        }
    }

    fun showRanking(account: SocialAccount) {
        val linkOpener: LinkOpener?;
        val socialMedia: AdEvent.SocialMedia?;
        val navigationHandler: EventListener?;
        val myAccountActivity: MyAccountActivity?;
        if (Integer.parseInt("0") != 0) {
            myAccountActivity = null;
            navigationHandler = null;
            socialMedia = null;
            linkOpener = null;
        } else {
            myAccountActivity = activity;
            navigationHandler = myAccountActivity.navigationHandler;
            socialMedia = AdEvent.SocialMedia(account);
            linkOpener = LinkOpener;
        }
        navigationHandler!!.onEvent(socialMedia!!);
        // The account's displayName, not a separate URL field, is the string handed to openUrl.
        linkOpener!!.openUrl(myAccountActivity!!, account.displayName);
    }
}
