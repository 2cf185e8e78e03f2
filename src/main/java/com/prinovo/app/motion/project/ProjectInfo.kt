package com.prinovo.app.motion.project

import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.SceneType

/** A project in a list: a local project file ([ProjectSummary]) or one kept in the cloud ([CloudProject]). */
sealed class ProjectInfo {
    abstract val id: String
    abstract val title: String
    abstract val width: Int
    abstract val height: Int
    abstract val duration: Int
    abstract val fphs: Int
    abstract val lastModified: Long
    abstract val fileSize: Long
    abstract val type: SceneType
    abstract val isXml: Boolean

    /** The summary of a local project file, as read from the file's scene header. */
    data class ProjectSummary(
        override val id: String,
        override val title: String,
        override val width: Int,
        override val height: Int,
        val totalTime: Int,
        val framesPerHundredSeconds: Int,
        override val lastModified: Long,
        override val fileSize: Long,
        override val type: SceneType,
        val mediaSize: Long,
        val formatVersion: Int,
        val templateLink: String?
    ) : ProjectInfo() {
        override val duration: Int get() = totalTime
        override val fphs: Int get() = framesPerHundredSeconds
        override val isXml: Boolean get() = id in PersistSettings.importedXmlIds

        /** A template is opened as a copy; the copy no longer links to a template. */
        val isTemplate: Boolean get() = templateLink != null

        /** -1 when the summary was made without reading a scene, so the list reads the file again. */
        fun cacheValidity(): Long = if (formatVersion == 0) -1L else lastModified
    }

    /** A project kept in the cloud, shown with its thumbnail from [thumbUrl]. */
    data class CloudProject(
        val uid: String,
        val name: String,
        override val width: Int,
        override val height: Int,
        override val duration: Int,
        val fps: Int,
        val timestamp: Long,
        val size: Long,
        override val type: SceneType,
        val maxFFVersion: Int,
        val thumbUrl: String?
    ) : ProjectInfo() {
        override val id: String get() = uid
        override val title: String get() = name
        override val fphs: Int get() = fps
        override val lastModified: Long get() = timestamp
        override val fileSize: Long get() = size
        override val isXml: Boolean get() = false

        fun url(): String? = thumbUrl
    }
}
