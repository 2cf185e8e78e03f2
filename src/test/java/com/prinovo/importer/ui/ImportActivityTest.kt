package com.prinovo.importer.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.robolectric.android.controller.ActivityController
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImportActivityTest {

    @Test
    fun openingASceneFileChecksItAndReportsTheOutcome() {
        // Frames come only as the clock moves, so the loading spinner's endless animation can't hold the looper.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "shared.xml").apply { writeText("<scene/>") }
        // Opened with the app; the template type is a hidden text, read as stored.
        val intent = Intent(Intent.ACTION_VIEW).setClass(app, ImportActivity::class.java)
            .setDataAndType(Uri.fromFile(file), "")
        controller = Robolectric.buildActivity(ImportActivity::class.java, intent).setup()
        val activity = controller!!.get()

        val deadline = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        // The XML check is a server call, offline here: the import stops with its message shown.
        assertTrue(activity.isFinishing)
        assertEquals(1, ShadowToast.shownToastCount())
    }

    private var controller: ActivityController<ImportActivity>? = null

    /** Closes the screen and lets its last frames run, so that no frame of it stays scheduled into the next test. */
    @After
    fun closeScreen() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ShadowChoreographer.setPaused(false)
    }
}
