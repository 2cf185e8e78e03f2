/*
 * Applies in-app default values to Firebase Remote Config when syncPrices is called. Synchronous
 * exceptions become logged INITIALIZATION/SETUP failures; the defaults write finishes
 * asynchronously, so its failure goes to a task failure listener and never affects the returned
 * Either.
 */
package app.setup


import app.export2.EventListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import errors.Result2
import reporting.mapFailure
import reporting.logFailure
import reporting.reportFailure
import errors.Result2.Category
import errors.Result2.Code
import functional.Either
import functional.runCatching
import util.StringDecoder

class RemoteConfigInitializer(
    private val eventLogger: EventListener
) : RewardPriceSource {

    companion object {
        /**
         * Built once with the companion and shared by every instance; keys and values come from
         * StringDecoder.
         */
        private val configDefaults: Map<String, Any> = mapOf(
            StringDecoder.decode("", 176) to StringDecoder.decode("", 3),
            StringDecoder.decode("", 6) to false,
            StringDecoder.decode("", 3) to 0
        )

        /**
         * Takes the initializer as a parameter because companion code cannot reach an instance's
         * eventLogger directly.
         */
        private fun onFailure(exception: Exception, instance: RemoteConfigInitializer) {
            Result2(exception, Code.INITIALIZATION, Category.SETUP).reportFailure(instance.eventLogger)
        }
    }

    override suspend fun syncPrices(): Either<Result2, Unit> = runCatching {
                fetchConfigs()
            }
        .mapFailure(Code.INITIALIZATION, Category.SETUP)
        .logFailure(eventLogger)

    private fun fetchConfigs() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        remoteConfig
            .setDefaultsAsync(configDefaults)
            .reportFailures()
    }

    // Asynchronous failures are reported to the event logger instead of being thrown.
    private fun <T> Task<T>.reportFailures(): Task<T> =
        addOnFailureListener { onFailure(it, this@RemoteConfigInitializer) }
}
