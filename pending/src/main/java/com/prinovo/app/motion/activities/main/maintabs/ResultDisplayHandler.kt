/*
 * Handles a tapped link card by sending a content-location navigation event with the card's id,
 * then passing the card's link URI to the host activity if it implements ShareLinkListener.
 */
package com.prinovo.app.motion.activities.main.maintabs

import app.export2.AdEvent
import android.app.Activity
import app.content.LinkCard
import events.NavigationEvent
import app.projectupload.ShareLinkListener

class ResultDisplayHandler(private val fragment: MainTabTemplateFragment) : Function1<LinkCard, Unit> {
    override fun invoke(card: LinkCard) {
         // The navigation event is sent whatever the host type; only the share step depends on the
         // host.
         fragment.getNavigator().onEvent(NavigationEvent.ContentLocation(card.getId(), AdEvent.CategoryClickListener))
         val actCs: Activity = fragment.getHostActivity()
         if (actCs is ShareLinkListener) {
             (actCs as ShareLinkListener).onShareLink(card.getLinkUri())
         }
     }
}
