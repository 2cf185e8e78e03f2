/*
 * Builds the two fixed groups of startup initializers, a full set and a core set, by placing
 * already-built instances into ordered lists. The caller constructs every initializer and passes
 * it in, and the companion object only fixes which ones belong to each group and in what order. No
 * state is kept between calls, and each call returns a new read-only list.
 */
package app.initializer

import app.setup.AdsInitializer
import app.setup.AppCheckInitializer
import setup.AppVersionInitializer
import setup.CleanupInitializer
import setup.CrashlyticsInitializer
import setup.CrisperInitializer
import app.setup.EmulatorInitializer
import setup.EngineDataInitializer
import app.setup.FacebookInitTask
import setup.FetchRewardPricesInitializer
import app.setup.FrescoInitializer
import setup.FunctionsInitializer
import setup.Initializer
import setup.InstanceIdInitializer
import setup.J2V8Initializer
import app.setup.MonetizationInitializer
import setup.MonorepoInitializer
import setup.PrivacyLibraryInitializer
import app.setup.RemoteConfigInitializer
import setup.SplitInstallInitializer
import setup.UsageCountInitializer

/**
 * Declares no members of its own, so the list builders are reached through the companion object
 * without any instance.
 */
abstract class InitializerFactory {

    companion object InitializerListBuilder {
        /**
         * The returned order comes from the listOf below, not from the parameter order. For
         * example, the Crashlytics initializer is the seventh parameter but the second element,
         * and split install is the twelfth parameter but the third element.
         */
        fun createFullInitializers(
            firebaseAppCheckInitializer: AppCheckInitializer,
            appVersionInitializer: AppVersionInitializer,
            firebaseEmulatorInitializer: EmulatorInitializer,
            j2v8Initializer: J2V8Initializer,
            engineDataInitializer: EngineDataInitializer,
            facebookSdkInitializer: FacebookInitTask,
            firebaseCrashlyticsInitializer: CrashlyticsInitializer,
            firebaseFunctionsInitializer: FunctionsInitializer,
            firebaseInstanceIdInitializer: InstanceIdInitializer,
            firebaseRemoteConfigInitializer: RemoteConfigInitializer,
            frescoInitializer: FrescoInitializer,
            splitInstallInitializer: SplitInstallInitializer,
            usageCountInitializer: UsageCountInitializer,
            adsInitializer: AdsInitializer,
            fetchRewardPricesInitializer: FetchRewardPricesInitializer
        ): List<Initializer> {
            // Holds all 15 parameters, one element each, so adding a parameter also needs an entry
            // here or that initializer is left out of the list.
            return listOf(
                firebaseAppCheckInitializer,
                firebaseCrashlyticsInitializer,
                splitInstallInitializer,
                appVersionInitializer,
                firebaseEmulatorInitializer,
                j2v8Initializer,
                engineDataInitializer,
                facebookSdkInitializer,
                firebaseFunctionsInitializer,
                firebaseInstanceIdInitializer,
                firebaseRemoteConfigInitializer,
                frescoInitializer,
                usageCountInitializer,
                adsInitializer,
                fetchRewardPricesInitializer,
            )
        }

        /**
         * Returns the five core initializers in the same order as its parameters.
         */
        fun createCoreInitializers(
            cleanupInitializer: CleanupInitializer,
            monorepoInitializer: MonorepoInitializer,
            monetizationInitializer: MonetizationInitializer,
            belbevexInitializer: CrisperInitializer,
            privacyLibraryInitializer: PrivacyLibraryInitializer
        ): List<Initializer> {
            // Keeps the cleanup initializer first and the privacy library initializer last.
            return listOf(
                cleanupInitializer,
                monorepoInitializer,
                monetizationInitializer,
                belbevexInitializer,
                privacyLibraryInitializer
            )
        }
    }
}
