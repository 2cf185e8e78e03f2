package com.prinovo.backup.domain.usecases.internal

import androidx.annotation.Keep
import com.google.firebase.Timestamp
import com.prinovo.app.motion.activities.projectlist.SharedProjectInfo

/**
 * The description of a project package that the cloud backup uploads beside the package file, as
 * JSON: the app version that made it, the effects its scenes need and their highest format
 * version, its title, thumbnail address, app, date, size, projects and the canvas of its project.
 * The fields that the cloud project list reads back carry the names that it reads
 * (see [FirestoreCloudProjectPackage]).
 */
@Keep
internal data class CloudProjectPackage(
    val amVersionCode: Int,
    val name: String,
    val amVersionString: String,
    val origin: String,
    val requiredEffects: List<String>,
    val maxFFVer: Int,
    val title: String,
    val medThumbUrl: String,
    val appPackage: String,
    val shareDate: Timestamp,
    val size: Long,
    val projects: List<SharedProjectInfo>,
    val fphs: Int,
    val duration: Int,
    val width: Int,
    val height: Int
)
