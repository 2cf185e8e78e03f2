/*
 * Checks how SequentialInitializer runs a list of price-sync steps in order and reports through a
 * listener. Every step runs even after one fails. A failure of ERROR severity still lets the setup
 * complete. A FATAL one fails the setup with that step's message. Each fake step records its name
 * in a shared list and answers Right, or Left with a Result2 of the given severity.
 */
package initialization

import app.export2.AdEvent
import app.export2.EventListener
import app.setup.RewardPriceSource
import errors.Result2
import functional.Either
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class SequentialInitializerTest {

    private val events = mutableListOf<AdEvent>()
    private val listener = object : EventListener {
        override fun onEvent(event: AdEvent) { events += event }
    }
    private val ran = mutableListOf<String>()

    private fun step(name: String, severity: Result2.ErrorSeverity? = null) = object : RewardPriceSource {
        override suspend fun syncPrices(): Either<Result2, Unit> {
            ran += name
            return if (severity == null) Either.Right(Unit)
            else Either.Left(Result2(IllegalStateException("$name failed"), Result2.Code.INITIALIZATION, Result2.Category.SETUP, severity))
        }
    }

    @Test
    fun aNonFatalFailureLetsTheSetupComplete() = runBlocking {
        val setup = SequentialInitializer(listOf(step("a", Result2.ErrorSeverity.ERROR), step("b")), listener)
        // The state stays Idle until the initializer is invoked.
        assertEquals(EncodedSample.Idle, setup.state)

        assertEquals(Either.Right(Unit), setup())

        assertEquals(listOf("a", "b"), ran)
        assertEquals(EncodedSample.Completed, setup.state)
        assertEquals(listOf(AdEvent.SetupStarted, AdEvent.SetupCompleted), events)
    }

    @Test
    fun aFatalFailureFailsTheSetupAfterEveryStepRan() = runBlocking {
        val setup = SequentialInitializer(listOf(step("a", Result2.ErrorSeverity.FATAL), step("b")), listener)

        val result = setup()

        // The returned error is the failing step's own Result2, and its message comes from the
        // step's exception.
        assertEquals("a failed", (result as Either.Left).error.message)
        assertEquals(listOf("a", "b"), ran)
        assertEquals(EncodedSample.Failed, setup.state)
        assertEquals(listOf(AdEvent.SetupStarted, AdEvent.SetupFailed("a failed")), events)
    }
}
