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
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dispatchers.DispatcherProvider
import event.storage.PicoEventStorage
import install.Analytics
import install.InstallManager
import ixrerex.PicoEventProcessor
import jobs.EventPacketService
import legal.LegalProvider
import legal.createLegal
import network.PicoNetworkClient
import pico.mapper.PicoEventMapper
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import session.lifecycle.SessionTracker
import session.lifecycle.create
import text.PeriodicEventUploader2
import text.UploadDelayProvider
import time.util.DelayProvider
import time.util.createSimpleExponential
import tracking.prefs.TrackingConsentStore
import uploader.EventUploader
import uploader.PacketEventSender
import util.time.EpochSecondsSupplier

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
     * memory; its uploader sends them through [eventClient] once the reporter is active, which nothing
     * in the sources makes it.
     */
    fun analyticsReporter(
        context: Context,
        concierge: Concierge,
        logger: AnalyticsLogger,
        appSettings: AppSettings,
        installManager: InstallManager,
    ): AnalyticsReporter {
        val events = Room.inMemoryDatabaseBuilder(context, PicoEventDatabase::class.java).build()
        val storage = PicoEventStorage(events.eventDao(), EVENT_BATCH)
        val installConfig = object : AnalyticsReporter.InstallConfig {
            override fun bundleId(): String = context.packageName
        }
        return AnalyticsReporterImpl(
            PicoEventProcessor(storage, eventUploader(storage)),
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

    /** Sends the kept events in rounds, waiting longer after each failed one; the delays are chosen here. */
    private fun eventUploader(storage: PicoEventStorage): EventUploader = PeriodicEventUploader2(
        storage,
        PicoEventMapper(),
        PacketEventSender(eventClient()),
        UploadDelayProvider(UPLOAD_DELAY, DelayProvider.createSimpleExponential(RETRY_DELAY, 2.0, MAX_RETRY_DELAY)),
        { EpochSecondsSupplier() ?: 0.0 },
        DispatcherProvider.create(),
    )

    /**
     * The client of the event upload service, made by Retrofit. The service's address is not in the
     * sources, so it points at this machine, where nothing answers: every upload fails as offline.
     */
    fun eventClient(): PicoNetworkClient = PicoNetworkClient(
        Retrofit.Builder()
            .baseUrl(EVENT_SERVICE_URL)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
            .create(EventPacketService::class.java)
    )

    private const val EVENT_BATCH = 50
    private const val EVENT_SERVICE_URL = "http://localhost:9/"
    private const val UPLOAD_DELAY = 60_000L
    private const val RETRY_DELAY = 5_000L
    private const val MAX_RETRY_DELAY = 300_000L
    private const val TRACKING_PREFERENCES = "tracking_settings"
}
