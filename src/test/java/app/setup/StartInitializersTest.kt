package app.setup

import android.os.Looper
import app.headers.OracleResponseDataStore
import com.dormevan.oracle.models.OracleResponse
import com.prinovo.app.motion.AppComponents
import com.prinovo.app.motion.MotionApplication
import com.prinovo.app.motion.activities.main.MainActivity
import errors.Result2
import functional.Either
import initialization.EncodedSample
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The initializers of the start: the application's own list, and the setup that the home screen runs first. */
@RunWith(RobolectricTestRunner::class)
class StartInitializersTest {

    private val app = RuntimeEnvironment.getApplication() as MotionApplication

    @Test
    fun theCrashKeysStepStopsAsAWarningAndTheScriptEngineLibraryLoads() = runBlocking {
        // The device name's system property is read by a command that is a hidden text (empty), so
        // the crash keys stop at their first step: a warning, handed back, that leaves the start going.
        val crashKeys = app.initializers.filterIsInstance<CrashKeyReporter>().single().syncPrices()
        assertEquals(Result2.ErrorSeverity.WARNING, (crashKeys as Either.Left).error.severity)
        assertEquals(IllegalArgumentException::class.java, crashKeys.error.throwable.javaClass)

        assertEquals(Either.Right(Unit), app.initializers.filterIsInstance<ContextInitializer>().single().syncPrices())
    }

    @Test
    fun theSetupsSettingsStepOpensTheLegalLibraryFromAStoredBackendResponseOffline() {
        val singleton = app.generatedComponent() as AppComponents.SingletonC
        // The response that an earlier online start stored; offline its refresh fails.
        runBlocking { OracleResponseDataStore.create(app, singleton.analyticsLogger()).saveResponse(OracleResponse()) }

        Robolectric.buildActivity(MainActivity::class.java).setup()
        val end = System.currentTimeMillis() + 5000
        while (singleton.setupAppUseCase().state != EncodedSample.Completed && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(EncodedSample.Completed, singleton.setupAppUseCase().state)
        assertNotNull(singleton.supportLegal().getLegal())
    }
}
