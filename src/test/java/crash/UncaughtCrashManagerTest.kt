/*
 * Checks the uncaught crash manager end to end. Once started, it records an uncaught exception in
 * shared preferences and passes it on to the handler installed before it. A fresh manager,
 * standing for the next run, reports that crash once and then no more.
 */
package crash

import android.content.Context
import functional.Either
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.PreferencesCrashStorage

@RunWith(RobolectricTestRunner::class)
class UncaughtCrashManagerTest {

    /**
     * The handler present before the test is kept and put back afterwards, because starting the
     * manager replaces the global default handler.
     */
    private val before = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restore() = Thread.setDefaultUncaughtExceptionHandler(before)

    private fun manager(): CrashManager {
        // Every manager built here reads the same preferences file, so a new instance sees what an
        // earlier one stored.
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("crash_test", Context.MODE_PRIVATE)
        val storage = PreferencesCrashStorage(preferences)
        return UncaughtCrashManager(CrashRepository(storage), storage)
    }

    @Test
    fun anUncaughtExceptionIsNotedForTheNextRunOnceAndHandedOn() = runBlocking {
        var handedOn: Throwable? = null
        Thread.setDefaultUncaughtExceptionHandler { _, throwable -> handedOn = throwable }
        val crash = IllegalStateException("boom")

        manager().start()
        // Before any crash, the check answers false.
        assertEquals(Either.Right(false), manager().checkCrash())
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)

        assertSame(crash, handedOn)
        val nextRun = manager()
        assertEquals(Either.Right(true), nextRun.checkCrash())
        // The first check of the next run reports the crash; the second answers false, so a crash
        // is reported only once.
        assertEquals(Either.Right(false), nextRun.checkCrash())
    }
}
