/*
 * Builds a fresh Session from the stored config, context and collaborators each time it is
 * invoked, acting as a () -> TikProvider? factory.
 */
package app.bootstrap

import android.content.Context
import app.proto.AnalyticsLogger
import app.brimedex.Concierge
import app.startup.AnalyticsReporter

internal class ClientFactory(
    private val config: TikProvider.Config,
    private val context: Context,
    private val pico: AnalyticsReporter,
    private val concierge: Concierge,
    private val spiderSense: AnalyticsLogger
) : () -> TikProvider? {
    /**
     * Every call constructs a new Session, so all of its init side effects run again; the result
     * is never null despite the nullable return type.
     */
    override fun invoke(): TikProvider? {
        return Session(
            config = config,
            pico = pico,
            context = context,
            concierge = concierge,
            spiderSense = spiderSense
        )
    }
}
