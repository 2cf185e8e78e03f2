/*
 * Creates new projects from scenes and removes stored projects. importSceneCopy copies a scene
 * under a fresh random UUID, writes its serialized XML to that UUID's cache file, and records the
 * id in one of two PersistSettings lists. duplicateProject reads and parses a stored project's
 * XML, then passes the scene to importSceneCopy. deleteProject drops the edit time and three
 * per-project files. joinWithEllipsis is a separate string helper.
 */
package app.scene.importer

import android.app.Activity
import android.content.Context
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.serializer.serializeScene
import com.prinovo.app.motion.scene.serializer.unserializeScene
import java.util.UUID
import app.util2.projectCacheByUuid
import app.util2.projectDataByName
import app.util2.projectFileByName
import app.util2.projectEntryByName
import util.StringDecoder

/**
 * Joins [titles] with [separator]. When there are more than [maxCount] titles, only the first and
 * last ones are kept, with [ellipsis] on its own entry between them.
 */
fun joinWithEllipsis(
    titles: List<String>,
    maxCount: Int = Int.MAX_VALUE,
    separator: String = "\n",
    ellipsis: String = ""
): String {
    if (maxCount < 1) {
        throw IllegalArgumentException(StringDecoder.decode(102, ""))
    }
    return if (titles.size <= maxCount) {
        titles.joinToString(separator = separator)
    } else {
        // Keeps maxCount/2 leading and (maxCount-1)/2 trailing titles, so with the ellipsis the
        // result has exactly maxCount entries: 7 titles at maxCount 5 give 2, ellipsis, 2; at
        // maxCount 4, 2, ellipsis, 1.
        StringBuilder().run {
            append(
                titles
                    .take(maxCount / 2)
                    .joinToString(separator = separator)
            )
            append(separator)
            append(ellipsis)
            append(separator)
            append(
                titles
                    .takeLast((maxCount - 1) / 2)
                    .joinToString(separator = separator)
            )
        }
    }.toString()
}

fun Context.importSceneCopy(scene: Scene): UUID {
    val uuid = UUID.randomUUID()

    // Prepare data, persist
    val newScene: Scene = scene.copy()
    val xml: String = serializeScene(newScene)
    projectCacheByUuid(uuid).writeText(xml)
    // The copy joins importedXmlIds only when its source's templateLink is already listed there;
    // otherwise it is recorded as an imported project.
    if (PersistSettings.importedXmlIds.contains(scene.templateLink))
        PersistSettings.importedXmlIds += uuid.toString()
    else
        PersistSettings.importedProjectIds += uuid.toString()
    return uuid
}

fun Activity.duplicateProject(projectId: String): UUID {
    val xml: String = projectFileByName(projectId).readText()
    val scene = unserializeScene(xml)
    return importSceneCopy(scene)
}

fun Activity.deleteProject(id: String) {
    PersistSettings.projectEditTime.remove(id)
    projectFileByName(id).delete()
    projectEntryByName(id).delete()
    projectDataByName(id).delete()
}
