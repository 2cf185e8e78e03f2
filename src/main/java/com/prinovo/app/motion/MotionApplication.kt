package com.prinovo.app.motion

import android.app.Application
import app.di.AppHolder
import app.setup.RewardPriceSource
import com.prinovo.setup.initialization.inject.ApplicationInitializers
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.runBlocking

/**
 * The application class named in the manifest. It holds the singleton component that the Hilt
 * component managers of the activities and fragments reach through getApplication(), makes
 * itself reachable through AppHolder, and runs the application initializers before any screen
 * shows.
 */
class MotionApplication : Application(), GeneratedComponentManagerHolder {

    private val componentManager = ApplicationComponentManager { AppComponents.create(this) }

    /** Set by the singleton component's injector. */
    @field:ApplicationInitializers
    lateinit var initializers: List<RewardPriceSource>

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** Whether this build talks to the staging backend: it has only the production one. */
    fun isStagingBackend(): Boolean = false

    /** Set once the Firebase services are pointed at local emulators (FirebaseEmulatorInitializer). */
    private var emulatorEnabled = false

    fun setEmulatorEnabled(enabled: Boolean) {
        emulatorEnabled = enabled
    }

    override fun onCreate() {
        // Like a Hilt application: the component exists, and injects it, before anything else runs.
        (generatedComponent() as AppComponents.SingletonC).injectMotionApplication(this)
        super.onCreate()
        AppHolder.application = this
        runInitializers()
    }

    /**
     * Runs each initializer in turn. Each one catches and reports its own failure and hands it
     * back as a value, so a failed one neither stops the start nor the ones after it.
     */
    private fun runInitializers() = runBlocking {
        initializers.forEach { it.syncPrices() }
    }
}
