package com.prinovo.backup.domain.usecases.internal

import androidx.annotation.Keep
import com.google.firebase.Timestamp

/**
 * A project package in the cloud as its database document holds it: the fields that the project
 * list shows. Every field has a default, so the database can build it empty and fill it in.
 */
@Keep
internal data class FirestoreCloudProjectPackage(
    val projects: List<FirestoreSharedProjectInfo> = emptyList(),
    val shareDate: Timestamp? = null,
    val width: Int = 0,
    val height: Int = 0,
    val duration: Int = 0,
    val fphs: Int = 0,
    val size: Long = 0,
    val maxFFVer: Int = 0,
    val medThumbUrl: String? = null
)
