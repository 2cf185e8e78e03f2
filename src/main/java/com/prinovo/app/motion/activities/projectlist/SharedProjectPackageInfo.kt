package com.prinovo.app.motion.activities.projectlist

import com.google.firebase.Timestamp

/**
 * The description of a shared project package, stored beside the package file and handed to the
 * package registration: the app version that made it, its names and tags, where the link came from,
 * where it is stored, when it was shared, its size and its projects.
 */
data class SharedProjectPackageInfo(
    val amVersionCode: Int,
    val amVersionString: String,
    val name: String,
    val origin: String,
    val tags: List<String>,
    val packageVersion: Int,
    val title: String,
    val utmSource: String?,
    val utmMedium: String?,
    val utmCampaign: String?,
    val utmContent: String?,
    val appPackage: String,
    val storagePath: String?,
    val shareDate: Timestamp?,
    val size: Long,
    val thumbUrl: String?,
    val projects: List<SharedProjectInfo>
)
