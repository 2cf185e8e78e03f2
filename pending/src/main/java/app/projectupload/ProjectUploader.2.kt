package app.projectupload

import android.app.Activity
import app.export2.AdEvent
import app.export2.EventListener
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneThumbnailMaker
import functional.Either
import functional.eitherCatching
import text.StringTable

class ProjectUploader {
    /**
     * Runs the thumbnail work for [scenes] unless [skip] is set. A failure is
     * reported to [listener] together with the ids of [projects] and rethrown.
     */
    private class ImportScenesLambda(
        private val skip: Boolean,
        private val maker: SceneThumbnailMaker?,
        private val activity: Activity,
        private val projects: List<ProjectInfo.ProjectSummary>,
        private val scenes: List<Scene>,
        private val listener: EventListener,
        private val exportFormat: Int
    ) : () -> Pair<ThumbnailSizes?, ThumbnailSet?> {
        override fun invoke(): Pair<ThumbnailSizes?, ThumbnailSet?> {
            if (skip) return Pair(null, null)
            val localMaker = maker ?: throw IllegalStateException(StringTable.decode("", 265))
            val res = eitherCatching { sampleImportScenes(activity, projects, scenes, localMaker) }
            return when (res) {
                is Either.Left -> {
                    val e = res.value
                    listener.onEvent(
                        AdEvent.Failed2(
                            exportFormat,
                            projects.map { it.id },
                            IllegalStateException(e.message ?: e.localizedMessage)
                        )
                    )
                    throw e
                }
                is Either.Right -> res.value
            }
        }
    }
}
