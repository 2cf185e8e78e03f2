package app.setup

import com.prinovo.app.motion.MotionApplication
import errors.Result2
import functional.Either
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The initializers that the application runs as it is created, taken from its own list. */
@RunWith(RobolectricTestRunner::class)
class StartInitializersTest {

    private val initializers = (RuntimeEnvironment.getApplication() as MotionApplication).initializers

    @Test
    fun theCrashKeysStepStopsAsAWarningAndTheScriptEngineLibraryLoads() = runBlocking {
        // The device name's system property is read by a command that is a hidden text (empty), so
        // the crash keys stop at their first step: a warning, handed back, that leaves the start going.
        val crashKeys = initializers.filterIsInstance<CrashKeyReporter>().single().syncPrices()
        assertEquals(Result2.ErrorSeverity.WARNING, (crashKeys as Either.Left).error.severity)
        assertEquals(IllegalArgumentException::class.java, crashKeys.error.throwable.javaClass)

        assertEquals(Either.Right(Unit), initializers.filterIsInstance<ContextInitializer>().single().syncPrices())
    }
}
