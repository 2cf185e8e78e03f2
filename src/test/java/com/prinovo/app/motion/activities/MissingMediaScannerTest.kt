/*
 * Builds an editor whose root scene refers to three media files, only one of which exists on disk,
 * and checks that the scanner reports exactly the two absent ones as MISSING. One of the absent
 * files is reachable only through a nested scene element, so the scan must descend into nested
 * scenes. The scene is put on the activity's sceneHolder after setup and before the scan runs.
 */
package com.prinovo.app.motion.activities

import android.Manifest
import android.net.Uri
import com.prinovo.app.motion.scene.FillType
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MissingMediaScannerTest {

    @Test
    fun findsTheMediaOfTheOpenProjectThatIsGoneNestedScenesIncluded() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO)
        // The only file written to disk (8 zero bytes), so this Uri must not appear in the result.
        val kept = Uri.fromFile(File(app.filesDir, "song.m4a").apply { writeBytes(ByteArray(8)) })
        // Neither this file nor the next one is ever created, so both must be reported.
        val goneClip = Uri.fromFile(File(app.filesDir, "clip.mp4"))
        val goneSong = Uri.fromFile(File(app.filesDir, "old.m4a"))
        // The nested scene mixes a present and an absent audio file, so each element has to be
        // checked on its own.
        val nested = Scene(elements = listOf(
            SceneElement(SceneElementType.Audio, 0, 1000, id = 3, src = kept),
            SceneElement(SceneElementType.Audio, 0, 1000, id = 4, src = goneSong)))
        val activity = Robolectric.buildActivity(EditActivity::class.java).setup().get()
        activity.sceneHolder.rootScene = Scene(elements = listOf(
            SceneElement(SceneElementType.Shape, 0, 1000, id = 1, fillType = FillType.MEDIA, fillVideo = goneClip),
            SceneElement(SceneElementType.Scene, 0, 1000, id = 2, nestedScene = nested)))

        // runSuspend is given the runBlocking scope and returns a map from each Uri to its state.
        val missing = runBlocking { MissingMediaScanner(activity).runSuspend(this) }

        // Map equality ignores order but needs the same keys, so any extra entry fails the test,
        // including one for the kept file.
        assertEquals(mapOf(goneClip to MissingNotSupportedState.MISSING, goneSong to MissingNotSupportedState.MISSING), missing)
    }
}
