package com.prinovo.app.motion.scene

import com.prinovo.app.motion.project.ProjectInfo
import java.io.File

/** The project list's summary of this scene, saved in [file], as the project lister reads it from disk. */
fun Scene.getProjectInfo(file: File): ProjectInfo.ProjectSummary =
    ProjectInfo.ProjectSummary(file.nameWithoutExtension, title, width, height, totalTime, framesPerHundredSeconds,
        file.lastModified(), file.length(), type, mediaInfo.values.sumOf { it.size }, formatVersion, templateLink)
