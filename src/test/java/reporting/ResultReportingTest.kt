/*
 * Checks the failure helpers. mapFailure turns a failed Result into a Left holding a Result2 with
 * the given code and category, the cause and the cause's message. logFailure hands that error to a
 * listener as AdEvent.Failed. A Right keeps its value through both and reports nothing.
 */
package reporting

import app.export2.AdEvent
import app.export2.EventListener
import errors.Result2
import functional.Either
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ResultReportingTest {

    /**
     * Collects every event it is handed, so a test can compare the whole sequence.
     */
    private class Recorder : EventListener {
        val events = mutableListOf<AdEvent>()
        override fun onEvent(event: AdEvent) { events += event }
    }

    @Test
    fun aFailedStepBecomesAnErrorWithItsCodeAndCategoryAndIsReported() {
        val cause = IllegalStateException("disk full")
        val recorder = Recorder()

        val outcome = Result.failure<Unit>(cause)
            .mapFailure(Result2.Code.INITIALIZATION, Result2.Category.STARTUP)
            .logFailure(recorder)

        val error = (outcome as Either.Left).error
        assertEquals(cause, error.throwable)
        assertEquals(Result2.Code.INITIALIZATION, error.code)
        assertEquals(Result2.Category.STARTUP, error.category)
        assertEquals("disk full", error.message)
        assertEquals(listOf<AdEvent>(AdEvent.Failed(error)), recorder.events)
    }

    @Test
    fun aSuccessfulStepKeepsItsValueAndReportsNothing() {
        val recorder = Recorder()

        val outcome = Either.Right(7).mapFailure(Result2.Code.GENERIC, Result2.Category.GENERAL).logFailure(recorder)

        assertEquals(7, (outcome as Either.Right).value)
        assertTrue(recorder.events.isEmpty())
    }
}
