package com.prinovo.backup.domain.usecases.internal

import app.export2.AdEvent
import app.export2.EventListener
import cloud.dalvetec.ProjectIdMapStore
import cloud.dalvetec.ProjectExistenceChecker
import app.firestore.deleteSuspend
import app.firestore.getUserProjectRef
import com.google.firebase.storage.FirebaseStorage
import functional.Either
import functional.runSuspendCatching
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import util.StringDecoder

/**
 * Deletes a project's files from cloud storage in parallel and removes the
 * link between the local and the cloud project.
 */
class CloudProjectDeleter(
    private val linkLocalAndCloudProjectUseCase: ProjectIdMapStore,
    private val eventLogger : EventListener,
) : ProjectExistenceChecker {
    override suspend fun checkProjectExists(
        uid: String,
        projectId: String
    ): Either<Throwable, Boolean> {

        return runSuspendCatching {
            val rootRef = FirebaseStorage
                .getInstance()
                .reference.child(StringDecoder.decode("", 8))
            val projectDir =
                rootRef.getUserProjectRef(uid, projectId)
            val requiredFiles = listOf(
                StringDecoder.decode("", 4),
                StringDecoder.decode("", 53),
                StringDecoder.decode("", 799)
            )
            // Each entry pairs a file name with the result of deleting it
            val requiredFiles1 = coroutineScope {
                requiredFiles.map { file ->
                    async {
                        file to projectDir.child(file).deleteSuspend()
                    }
                }.awaitAll()
            }

            val shouldPersisted = requiredFiles1.toMap()
            linkLocalAndCloudProjectUseCase.removeMapping(projectId)
            // The overall result is the delete result of one particular file
            val isCompleted:Boolean = shouldPersisted.getValue(StringDecoder.decode("", 140))
            if (isCompleted){
                eventLogger.onEvent(AdEvent.PackageDeleted(projectId))
            }
            isCompleted
        }

    }

    companion object
}
