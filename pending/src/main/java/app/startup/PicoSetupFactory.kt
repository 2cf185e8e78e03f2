/*
 * Builds an analytics reporter on each call. It wires a session tracker, an event uploader,
 * tracking settings and a dispatcher provider into one AnalyticsReporterImpl and returns it. The
 * tracker is created first so it can feed the base-info provider, and is then pointed back at the
 * reporter's track method, linking the two in both directions. Configuration is applied to the
 * tracker and the reporter only after that link is set. Two background tasks then send events
 * through the reporter: one once install data resolves, one driven by experiment settings.
 */
package app.startup

import app.proto.AnalyticsLogger
import android.content.Context
import cipher.StringCipher
import com.dormevan.pico.domain.entities.additionalInfo.pico.NS
import app.brimedex.Concierge
import config.ConfigModels
import util.StringDecoder
import dispatchers.DefaultDispatcherProvider
import dispatchers.DispatcherProvider
import environment.Environment
import session.lifecycle.SessionTracker
import session.lifecycle.create
import analytics.AnalyticsReporterImpl
import app.analytics2.CurrentDateProvider
import com.dormevan.pico.domain.internal.PicoBaseInfoProvider
import app.experiments.ExperimentSegmentTracker
import app.experiments.ExperimentsCache
import install.InstallManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import app.logging.prefix.withPrefixCategory
import app.serialization2.PrimitiveMap
import setup.createAdditionalInfo
import setup.createUploaderConfig
import setup.trackEvent
import settings.TrackingSettings
import upload.EventUploader

/**
 * Because the class implements () -> AnalyticsReporter, callers can hold it as a plain function,
 * and every call builds a new set of objects.
 */
class PicoSetupFactory(
    private val logger: AnalyticsLogger,
    private val context: Context,
    private val installConfig: AnalyticsReporter.InstallConfig,
    private val concierge: Concierge,
    private val configModels: ConfigModels,
    private val installManager: InstallManager,
    private val environment: Environment
) : () -> AnalyticsReporter {
    override fun invoke(): AnalyticsReporter {
        val prefixedLogger = logger
            .withPrefixCategory(category = StringCipher.decipher("", -17))

        // The prefixed logger is shared by the additional info, the uploader and the reporter, so
        // all three log under the same category.
        val additionalInfo = NS.createAdditionalInfo(
            context,
            installConfig,
            concierge,
            prefixedLogger,
            configModels,
            installManager
        )

        val inner = SessionTracker.create(context)
        val uploader = EventUploader.create(
            context,
            AnalyticsReporter.Factory.createUploaderConfig(installConfig, concierge),
            prefixedLogger,
            environment
        )
        val analyticsLogger = PicoBaseInfoProvider(inner, CurrentDateProvider)
        val dispatcherProvider = DispatcherProvider.create()
        val trackingSettings = TrackingSettings.createSettings(context)
        val reporter = AnalyticsReporterImpl(
            uploader,
            analyticsLogger,
            additionalInfo,
            trackingSettings,
            prefixedLogger,
            dispatcherProvider
        )

        // Events recorded by the tracker are forwarded to the reporter.
        inner.setSessionLogger(reporter::track)

        inner.configure(installConfig.trackerConfiguration())
        reporter.applyConfiguration(installConfig.reporterConfiguration())

        // The lambda reads installConfig's additional parameters each time the reporter asks,
        // instead of capturing them once here.
        reporter.setParametersProvider {
            installConfig.additionalParameters()
        }

        // Reports the install data once it is available.
        GlobalScope.launch {
            val install = installManager.installEventData()
            // When installEventData returns null, no install event is sent.
            install?.let {
                reporter.trackEvent(
                    event = StringDecoder.decode(2, ""),
                    primitives = it.g()
                )
            }
        }

        // Only the non-null settings from each oracle response reach the segment tracker, and its
        // callback sends an event with an empty primitive map.
        ExperimentSegmentTracker(
            ExperimentsCache(context),
            configModels.oracleResponses().mapNotNull { it?.settings },
            DefaultDispatcherProvider
        ) {
            reporter.trackEvent(
                event = StringDecoder.decode(-23, ""),
                primitives = PrimitiveMap()
            )
        }.start()
        // The reporter is returned while the install and experiment tasks may still be running, so
        // their events can arrive after this call.
        return reporter
    }
}
