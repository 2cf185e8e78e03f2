/*
 * Holds the six dependencies given at construction and, as a ContextFactory, passes them to
 * LegalFactory.create whenever it is invoked.
 */
package legal

import android.content.Context
import app.oracle.AppSettings
import app.oracle.OracleService
import app.proto.AnalyticsLogger
import app.startup.AnalyticsReporter
import install.Analytics

internal  class ContextFactoryLambda(
    private val context: Context,
    private val appSettings: AppSettings,
    private val oracleService: OracleService,
    private val analyticsLogger: AnalyticsLogger,
    private val analytics: Analytics,
    private val analyticsReporter: AnalyticsReporter
): ContextFactory {
    /**
     * Each invoke call runs create again with the same held values, in constructor order.
     */
    override fun invoke() = LegalFactory.create(context, appSettings, oracleService, analyticsLogger, analytics, analyticsReporter)
}
