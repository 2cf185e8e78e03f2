package com.prinovo.setup.initialization.inject

import app.setup.AdsInitializer
import app.setup.AppCheckInitializer
import app.setup.BelbevexSetup
import app.setup.ContextInitializer
import app.setup.CrashKeyReporter
import app.setup.DismissClickListener2
import app.setup.DownloadLimitFetcher
import app.setup.FacebookInitTask
import app.setup.FrescoInitializer
import app.setup.InstallDateInitializer
import app.setup.MonetizationInitializer
import app.setup.RemoteConfigInitializer
import app.setup.RewardPriceSource
import app.setup.SplitInstallInitializer
import app.setup.TokenFetcher
import app.setup.UsageCountInitializer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Provides the lists of initializers, in the order they run. Each initializer reports its own
 * failure to the event listener and hands it back as a value, so one that fails (an outside
 * service that can't be reached) leaves the others to run.
 */
@Module
@InstallIn(SingletonComponent::class)
interface InitializerModule {
    companion object {
        /** Run by the application as it is created; Fresco comes first, as views need it. */
        @Provides
        @Singleton
        @ApplicationInitializers
        @JvmStatic
        fun applicationInitializers(
            frescoInitializer: FrescoInitializer,
            crashKeyReporter: CrashKeyReporter,
            splitInstallInitializer: SplitInstallInitializer,
            installDateInitializer: InstallDateInitializer,
            contextInitializer: ContextInitializer,
            usageCountInitializer: UsageCountInitializer,
            facebookInitTask: FacebookInitTask,
            appCheckInitializer: AppCheckInitializer,
            remoteConfigInitializer: RemoteConfigInitializer,
            monetizationInitializer: MonetizationInitializer,
            adsInitializer: AdsInitializer,
            tokenFetcher: TokenFetcher
        ): List<RewardPriceSource> = listOf(
            frescoInitializer,
            crashKeyReporter,
            splitInstallInitializer,
            installDateInitializer,
            contextInitializer,
            usageCountInitializer,
            facebookInitTask,
            appCheckInitializer,
            remoteConfigInitializer,
            monetizationInitializer,
            adsInitializer,
            tokenFetcher
        )

        /** Run in turn by the setup use case (the setup screen of the start flow). */
        @Provides
        @Singleton
        @SetupUseCaseInitializers
        @JvmStatic
        fun setupUseCaseInitializers(
            downloadLimitFetcher: DownloadLimitFetcher,
            settingsStep: DismissClickListener2,
            belbevexSetup: BelbevexSetup
        ): List<RewardPriceSource> =
            listOf(downloadLimitFetcher, settingsStep, belbevexSetup)
    }
}
