/*
 * Checks two paths of project storage under Robolectric. In the first, a scene is saved to its
 * project file, packed into a zip by MediaExporter and imported back by ProjectImporter, and it
 * must come back with the same serialized form. The project file is deleted before the import, so
 * the file read afterwards can only have come from the package. The second test checks that the
 * unused-file cleanup leaves media in place while a project file cannot be parsed.
 */
package app.export4

import org.robolectric.RuntimeEnvironment
import android.content.Context
import app.util2.ContextHelpers
import app.util2.UriStreamOpener
import app.util2.projectFileByName
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.serializer.serializeScene
import com.prinovo.app.motion.scene.serializer.unserializeScene
import java.io.File
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProjectPackageTest {

    @Test
    fun packagedProjectImportsBackAsTheSameScene() {
        val context = RuntimeEnvironment.getApplication() as Context
        val id = UUID.randomUUID().toString()
        val scene = Scene(title = "Round trip", width = 640, height = 360, framesPerHundredSeconds = 2500,
            background = SolidColor(0.2f, 0.4f, 0.6f, 1f))
        // The project directory may not exist yet in a fresh test app, so its parent is created
        // before the file is written.
        val projectFile = context.projectFileByName(id).apply { parentFile?.mkdirs() }
        projectFile.writeText(serializeScene(scene))

        val packageFile = File(context.cacheDir, "project.zip")
        // writeTo returns a pair: the set of effect names the package uses (empty for a scene with
        // no effects) and the format version written into the package.
        val (effects, formatVersion) = MediaExporter().apply { addEntry(id, projectFile) }
            .writeTo(packageFile, UriStreamOpener(context))
        assertEquals(emptySet<String>(), effects)
        assertEquals(scene.formatVersion, formatVersion)

        projectFile.delete()
        assertFalse(projectFile.exists())
        val summary = ProjectImporter.importProject(context, packageFile, null, false)

        assertEquals(listOf(UUID.fromString(id)), summary.importedSceneIds)
        // Both sides are serialized, so the check compares the same text form the project file
        // holds.
        assertEquals(serializeScene(scene), serializeScene(unserializeScene(projectFile.readText())))
    }

    @Test
    fun cleanupKeepsMediaWhileAProjectCannotBeRead() {
        val context = RuntimeEnvironment.getApplication() as Context
        // A truncated scene text that the scene parser cannot read.
        context.projectFileByName(UUID.randomUUID().toString()).apply { parentFile?.mkdirs() }.writeText("<scene")
        val media = File(ContextHelpers.internalMediaDir(context).apply { mkdirs() }, "clip.mp4").apply { writeText("clip") }

        // The cleanup may throw on the unreadable project, and any failure is swallowed; only the
        // survival of the media file is checked.
        runCatching { deleteUnusedFiles(context) }

        assertTrue(media.exists())
    }
}
