/*
 * Builds the app's service graph through companion factory functions, each constructing one
 * service from a Context and services made earlier. The parameters fix a build order: BrimeDex and
 * OkHttpClient come first, then the AnalyticsLogger, Concierge, InstallManager, OracleService and
 * AppSettings, and finally AutologinScanner, LazyPrefs, WorkScheduler and EventSink. Private
 * nested classes give those factories fixed configuration objects: endpoint strings, a single
 * value string, scheduler flags with token data, an old-user check and call-state strings. Each of
 * these classes decodes its strings once, when an instance is constructed.
 */
package app.provider

import okhttp3.OkHttpClient
import android.content.Context
import app.adjust.AdjustEnvironment
import app.adjust.AdjustSettings
import app.bootstrap.WorkScheduler
import app.brimedex.Concierge
import app.coordinator.LazyPrefs
import app.events.EventSink
import install.InstallManager
import app.oracle.AppSettings
import app.oracle.OracleService
import app.oracle.OracleService.ConfigData
import app.oracle.OracleService.ConfigMode
import app.oracle.SettingsProvider
import app.pico.AutologinScanner
import app.brimedex.BrimeDex
import app.serialization.LazyMoshiSerializer
import app.serialization.MoshiHolder
import app.proto.AnalyticsLogger
import app.version.VersionChecker
import com.prinovo.monorepo.settings.AlightSettingsEntity
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.moshi.adapter
import text.StringTable
import util.StringDecoder

/**
 * The class is abstract, so it cannot be constructed directly; its companion functions are called
 * directly on it.
 */
abstract class AppModule {

    companion object {

        /**
         * Builds a new SuspendCallState on every call. The AppSettings argument makes this depend
         * on OracleService, through provideResponseStore.
         */
        fun providePico(
                context: Context,
                okHttpClient: OkHttpClient,
                spiderSense: AnalyticsLogger,
                concierge: Concierge,
                installManager: InstallManager,
                oracleResponseStore: AppSettings
        ): AutologinScanner {
            return AutologinScanner.create(context, SuspendCallState(), concierge, spiderSense, oracleResponseStore, installManager, okHttpClient)
        }

        /**
         * LazyPrefs is near the end of the build order because it needs the AutologinScanner and
         * the AppSettings, which both depend on OracleService.
         */
        fun provideCoordinator(
                context: Context,
                brimeDex: BrimeDex,
                spiderSense: AnalyticsLogger,
                oracleService: OracleService,
                oracleResponseStore: AppSettings,
                pico: AutologinScanner
        ): LazyPrefs {
            return LazyPrefs.create(context, oracleResponseStore, oracleService, spiderSense, brimeDex, pico)
        }

        fun provideWorkScheduler(
                context: Context,
                spiderSense: AnalyticsLogger,
                concierge: Concierge,
                pico: AutologinScanner
        ): WorkScheduler {
            // The SchedulerState passed here always reports isRunning false and isEnabled true.
            return WorkScheduler.create(SchedulerState(), context, pico, concierge, spiderSense)
        }

        fun provideSpiderSense(
                context: Context,
                brimeDex: BrimeDex,
                okHttpClient: OkHttpClient
        ): AnalyticsLogger {
            // Most other providers take the logger this returns, so it must be built right after
            // BrimeDex and OkHttpClient.
            return SpiderSense.create(false, StringDecoder.decode(35, ""), context, okHttpClient, brimeDex)
        }

        fun provideInstallManager(
                context: Context,
                concierge: Concierge
        ): InstallManager {
            // InstallChecker lets InstallManager ask whether the user is an old user by calling
            // the suspend function VersionChecker.hasVersionBefore.
            return InstallManager.create(InstallChecker(), context, concierge)
        }

        fun provideConcierge(
                context: Context,
                brimeDex: BrimeDex,
                spiderSense: AnalyticsLogger
        ): Concierge {
            // Concierge.create receives only the context and the logger.
            return Concierge.create(context, spiderSense)
        }

        fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics {
            // FirebaseAnalytics.getInstance returns one shared instance per process, so repeated
            // calls give the same object.
            return FirebaseAnalytics.getInstance(context)
        }

        fun provideOracleService(
                context: Context,
                okHttpClient: OkHttpClient,
                spiderSense: AnalyticsLogger,
                concierge: Concierge,
                installManager: InstallManager
        ): OracleService {
            // OracleConfig fixes the mode to ConfigMode.PRODUCTION, so every OracleService built
            // here uses that mode.
            return OracleService.create(OracleConfig(), context, installManager, concierge, spiderSense, okHttpClient)
        }

        fun provideEventSink(
                context: Context,
                brimeDex: BrimeDex,
                concierge: Concierge,
                spiderSense: AnalyticsLogger,
                oracleResponseStore: AppSettings
        ): EventSink {
            return EventSink.create(ValueHolder(), context, concierge, oracleResponseStore, spiderSense, brimeDex)
        }

        fun provideResponseStore(
                context: Context,
                brimeDex: BrimeDex,
                spiderSense: AnalyticsLogger,
                oracleService: OracleService
        ): AppSettings {
            // AppSettings is built from the OracleService, so provideOracleService must run before
            // this.
            return AppSettings.create(context, oracleService, spiderSense, brimeDex)
        }

        @OptIn(ExperimentalStdlibApi::class)
        fun provideSettingsStore(
                context: Context,
                spiderSense: AnalyticsLogger
        ): SettingsProvider<AlightSettingsEntity> {
            // The Moshi instance is obtained eagerly; only the adapter is created lazily.
            val moshi = MoshiHolder.moshi
            // LazyMoshiSerializer receives a Kotlin Lazy, so the adapter for AlightSettingsEntity
            // is built on first access and then reused; the default lazy initializer is
            // synchronized across threads.
            return SettingsProvider.create(
                    LazyMoshiSerializer(
                            lazy { moshi.adapter<AlightSettingsEntity>() }
                    ),
                    context,
                    spiderSense
            )
        }

        fun provideOkHttpClient(): OkHttpClient {
            // Each call creates a separate client with its own connection pool and dispatcher, so
            // a single shared client needs this to be called only once.
            return OkHttpClient()
        }

        fun provideBrimeDex(context: Context): BrimeDex {
            return BrimeDex.create(context)
        }
    }

    /**
     * Decodes its three strings when constructed; the getters return those same values on every
     * call.
     */
    private class OracleConfig : ConfigData {
        private val path = StringTable.decode("", 1485)
        private val baseUrl = StringTable.decode("", 3)
        private val host = StringTable.decode("", 110)
        private val mode = ConfigMode.PRODUCTION

        override fun getBaseUrl(): String { return baseUrl }
        override fun getPath(): String { return path }

        override fun getHost(): String { return host }
        override fun getMode(): ConfigMode { return mode }
    }

    private class ValueHolder : EventSink.ValueProvider {
        /**
         * The value is decoded once per ValueHolder, and getValue returns it unchanged.
         */
        private val value = StringTable.decode("", -6)

        override fun getValue(): String { return value }
    }

    private class SchedulerState : WorkScheduler.Config {
        /**
         * Holds one ClientInfo per SchedulerState, so getHandle returns the same object on every
         * call.
         */
        private val handle: AdjustSettings.Details = ClientInfo()

        override fun getHandle(): AdjustSettings.Details { return handle }
        override fun isRunning(): Boolean { return false }
        override fun isEnabled(): Boolean { return true
        }

        private class ClientInfo : AdjustSettings.Details {
            /**
             * ClientInfo decodes its token and secret strings once at construction and sets its
             * environment to AdjustEnvironment.PRODUCTION.
             */
            private val appToken = StringDecoder.decode(141, "")
            private val secretId = StringDecoder.decode(-64, "")
            private val secretKey = StringDecoder.decode(38, "")
            private val environment = AdjustEnvironment.PRODUCTION

            override fun getAppToken(): String { return appToken }
            override fun getEnvironment(): AdjustEnvironment { return environment }
            override fun getSecretId(): String { return secretId }
            override fun getSecretKey(): String { return secretKey }
        }
    }

    private class InstallChecker : InstallManager.InstallConfig {
        /**
         * This is a suspend function, so InstallManager can only call it from a coroutine.
         */
        override suspend fun isOldUser(): Boolean { return VersionChecker.hasVersionBefore() }
    }

    private class SuspendCallState : AutologinScanner.PicoCallState {
        private val tag = StringDecoder.decode(34, "")
        private val label = StringDecoder.decode(5, "")
        /**
         * The dispatcher is fixed to PicoState.PRODUCTION, and isActive always returns false.
         */
        private val dispatcher = AutologinScanner.PicoState.PRODUCTION

        override fun getTag(): String { return tag }
        override fun getLabel(): String { return label }
        override fun getDispatcher(): AutologinScanner.PicoState { return dispatcher }
        override fun isActive(): Boolean { return false }
    }
}
