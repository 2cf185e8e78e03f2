/*
 * Builds the Concierge on each call: it creates internal and external id managers from the context
 * and combines them with a CustomIdManager into the IdManager it returns. When analytics is
 * present, concierge items are registered on it first, and a warm-up over both managers then
 * starts.
 */
package app.brimedex

import android.content.Context
import app.clock.ExternalIdManager
import app.clock.InternalIdManager
import app.proto.AnalyticsLogger
import com.dormevan.concierge.ui.brimedex.registerConciergeItems
import app.idmanager.CustomIdManager
import id.manager.ConciergeWarmupManagerImpl
import id.manager.IdManager
import install.Analytics

class BrimeDexInitializer(private val context: Context, private val logger: AnalyticsLogger, private val analytics: Analytics?) : () -> Concierge {

    override fun invoke(): Concierge {
        val internal = InternalIdManager.create(context)
        val external = ExternalIdManager.create(context)
        val clock = CustomIdManager()
        val warmupManager = ConciergeWarmupManagerImpl(internal, external, logger)
        // The same internal and external instances are shared with the warm-up manager, so both
        // work on one set of ids.
        val idManager = IdManager(internal, external, clock)
        if (analytics != null) {
            analytics.registerConciergeItems(idManager, context)
        }
        warmupManager.warmUp()
        return idManager
    }
}
