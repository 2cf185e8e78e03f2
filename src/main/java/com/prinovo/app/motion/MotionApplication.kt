package com.prinovo.app.motion

import android.app.Application
import app.di.AppHolder
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The application class named in the manifest. It holds the singleton component that the Hilt
 * component managers of the activities and fragments reach through getApplication(), and makes
 * itself reachable through AppHolder.
 */
class MotionApplication : Application(), GeneratedComponentManagerHolder {

    private val componentManager = ApplicationComponentManager { AppComponents.create(this) }

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // Like a Hilt application: the component exists before anything else runs.
        generatedComponent()
        super.onCreate()
        AppHolder.application = this
    }
}
