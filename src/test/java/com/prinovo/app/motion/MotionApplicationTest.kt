package com.prinovo.app.motion

import com.facebook.drawee.backends.pipeline.Fresco
import com.prinovo.app.motion.persist.PersistSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MotionApplicationTest {

    /** Robolectric creates the application as Android does; its initializers have run by then. */
    @Test
    fun creatingTheAppRunsItsInitializers() {
        assertTrue(Fresco.hasBeenInitialized())
        assertEquals(1, PersistSettings.sessionNumber)
        assertTrue(PersistSettings.installDateTimestamp > 0)
    }
}
