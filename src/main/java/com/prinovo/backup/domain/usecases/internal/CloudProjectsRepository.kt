/*
 * Keeps a live list of one user's cloud projects from a Firestore collection and exposes it as a
 * StateFlow. refreshProjects swaps the snapshot listener whenever the user id changes. Each
 * snapshot is mapped document by document through toProjectInfo and replaces the whole list. A
 * null user clears the list and leaves no listener registered.
 */
package com.prinovo.backup.domain.usecases.internal

import resources.strings.EncodedStrings
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.SceneType
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import app.firestore.toObjectOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.util2.toEpochMillis
import cloud.dalvetec.ProjectListSource
import util.RandomUtils
import java.util.Locale

internal class CloudProjectsRepository : ProjectListSource {
    private val projectsState = MutableStateFlow<List<ProjectInfo.CloudProject>>(emptyList())
    private var listenerRegistration: ListenerRegistration? = null
    private var userId: String? = null
    private val projects: StateFlow<List<ProjectInfo.CloudProject>> = projectsState

    override fun observeProjects(): StateFlow<List<ProjectInfo.CloudProject>> = projects

    override fun refreshProjects(userId: String?) {
        // Calling again with the same id, null included, does nothing, so the current listener
        // stays and no duplicate is added.
        if (userId == this.userId) return
        this.userId = userId
        // The old listener goes before a new one is added, so updates for the previous user can no
        // longer overwrite the list.
        listenerRegistration?.remove()
        if (userId == null) {
            listenerRegistration = null
            projectsState.value = emptyList()
            return
        }
        val db = FirebaseFirestore.getInstance()
        // The collection path is a decoded prefix, then the user id, then a decoded suffix.
        val collectionRef = db.collection(
            RandomUtils.xorChars(64, "") + userId + RandomUtils.xorChars(
                61,
                EncodedStrings.COLLECTION_SUFFIX
            )
        )
        listenerRegistration = collectionRef.addSnapshotListener { snapshots, error ->
            applySnapshot(snapshots, error)
        }
    }

    private fun applySnapshot(snapshots: QuerySnapshot?, error: FirebaseFirestoreException?) {
        // When no snapshot arrives, for example alongside an error, the last published list stays
        // as it is.
        if (snapshots == null) return
        val projects = snapshots.documents
            .filterNotNull()
            .mapNotNull { doc ->
                val packageData = doc.toObjectOrNull(FirestoreCloudProjectPackage::class.java)
                // Documents that do not deserialize or hold no projects are dropped, so the list
                // can be shorter than the snapshot.
                toProjectInfo(doc.id, packageData)
            }
        projectsState.value = projects
    }

    // Builds the project summary from the first shared project of the package; null when there is none.
    private fun toProjectInfo(projectId: String, packageData: FirestoreCloudProjectPackage?): ProjectInfo.CloudProject? {
        val metadata = packageData ?: return null
        val first = metadata.projects.firstOrNull() ?: return null
        // A missing share date becomes timestamp 0.
        val shareDate = metadata.shareDate?.toEpochMillis() ?: 0L
        // Locale.ROOT keeps the uppercasing independent of the device locale; valueOf throws if
        // the result names no SceneType constant.
        return ProjectInfo.CloudProject(
            uid = projectId,
            name = first.title,
            width = metadata.width,
            height = metadata.height,
            duration = metadata.duration,
            fps = metadata.fphs,
            timestamp = shareDate,
            size = metadata.size,
            type = SceneType.valueOf(first.type.uppercase(Locale.ROOT)),
            maxFFVersion = metadata.maxFFVer,
            thumbUrl = metadata.medThumbUrl
        )
    }
}
