package com.prinovo.app.motion

import android.content.Context
import androidx.room.Room
import analytics.AnalyticsReporterImpl
import app.additionalinfo.createAdditionalInfo
import app.analytics2.CurrentDateProvider
import app.brimedex.Concierge
import app.headers.OracleResponseDataStore
import app.headers.SetupRepository
import app.oracle.AppSettings
import app.oracle.OracleService
import app.proto.AnalyticsLogger
import app.startup.AnalyticsReporter
import app.version.VersionChecker
import com.dormevan.oracle.brimedex.registerOracleServiceItems
import com.dormevan.pico.data.repository.internal.PicoEventDatabase
import com.dormevan.pico.domain.entities.additionalInfo.pico.AdditionalInfoProvider
import com.dormevan.pico.domain.internal.PicoBaseInfoProvider
import dispatchers.DispatcherProvider
import event.storage.PicoEventStorage
import install.Analytics
import install.InstallManager
import ixrerex.PicoEventProcessor
import legal.LegalProvider
import legal.createLegal
import session.lifecycle.SessionTracker
import session.lifecycle.create
import tracking.prefs.TrackingConsentStore
import uploader.EventUploader

/**
 * The app's services that [AppComponents]' singleton component hands out, each built once, as the
 * app's provider module (app.provider.AppModule, which waits in pending/) builds them.
 */
internal object AppServices {

    /** The stored backend response, fetched anew through [oracleService]; its items join the debug menu. */
    fun appSettings(context: Context, oracleService: OracleService, logger: AnalyticsLogger, debugMenu: Analytics): AppSettings {
        val settings = SetupRepository(context, oracleService, OracleResponseDataStore.create(context, logger), logger, debugMenu)
        debugMenu.registerOracleServiceItems(context, oracleService, settings)
        return settings
    }

    fun installManager(context: Context, concierge: Concierge): InstallManager =
        InstallManager.create({ VersionChecker.hasVersionBefore() }, context, concierge)

    /**
     * The analytics reporter. Its event database is named by a hidden text, so its events are kept in
     * memory; no uploader is in the sources (the upload service and its address are not), so the kept
     * events are not sent.
     */
    fun analyticsReporter(
        context: Context,
        concierge: Concierge,
        logger: AnalyticsLogger,
        appSettings: AppSettings,
        installManager: InstallManager,
    ): AnalyticsReporter {
        val events = Room.inMemoryDatabaseBuilder(context, PicoEventDatabase::class.java).build()
        val installConfig = object : AnalyticsReporter.InstallConfig {
            override fun bundleId(): String = context.packageName
        }
        return AnalyticsReporterImpl(
            PicoEventProcessor(PicoEventStorage(events.eventDao(), EVENT_BATCH), NoUploader),
            PicoBaseInfoProvider(SessionTracker.create(context), CurrentDateProvider),
            AdditionalInfoProvider.createAdditionalInfo(context, installConfig, concierge, logger, appSettings, installManager),
            TrackingConsentStore(context.getSharedPreferences(TRACKING_PREFERENCES, Context.MODE_PRIVATE)),
            logger,
            DispatcherProvider.create(),
        )
    }

    fun legal(
        context: Context,
        appSettings: AppSettings,
        oracleService: OracleService,
        logger: AnalyticsLogger,
        debugMenu: Analytics,
        reporter: AnalyticsReporter,
    ): LegalProvider = createLegal(context, appSettings, oracleService, logger, debugMenu, reporter)

    /** No upload is in the sources: the kept events stay in the store. */
    private object NoUploader : EventUploader {
        override fun start() {}
    }

    private const val EVENT_BATCH = 50
    private const val TRACKING_PREFERENCES = "tracking_settings"
}
