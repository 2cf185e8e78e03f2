package app.firestore

import android.net.Uri
import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.StorageException
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import java.io.File
import java.io.InputStream
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.isActive
import text.StringTable

fun StorageReference.getUserProjectRef(uid: String, projectId: String): StorageReference {
    return this.child("").child(uid).child("").child(projectId)
}

fun StorageReference.uploadStreamFlow(input: InputStream): Flow<UploadTask.TaskSnapshot> = callbackFlow {
    val task = putStream(input)
    putSuspend(task, this)
}

/**
 * Forwards the download's progress snapshots to [collector], closes it on success
 * and cancels it on failure; cancels the task once [collector] is no longer active.
 */
private suspend fun awaitDownload(task: FileDownloadTask, collector: ProducerScope<FileDownloadTask.TaskSnapshot>) {
    task.addOnFailureListener { e ->
        collector.cancel(StringTable.decode("", 217) + e.message, e)
    }
    task.addOnProgressListener { snapshot ->
        if (!collector.coroutineContext.isActive) {
            task.cancel()
        } else {
            collector.trySend(snapshot)
        }
    }
    task.addOnSuccessListener {
        collector.close()
    }

    collector.awaitClose()
}

/**
 * Forwards the upload's progress snapshots to [collector], closes it on success
 * and cancels it on failure; cancels the task once [collector] is no longer active.
 */
private suspend fun putSuspend(task: UploadTask, collector: ProducerScope<UploadTask.TaskSnapshot>) {
    task.addOnFailureListener { e ->
        collector.cancel(StringTable.decode("", 4) + e.message, e)
    }

    task.addOnProgressListener { snapshot ->
        if (!collector.coroutineContext.isActive) {
            task.cancel()
        } else {
            collector.trySend(snapshot)
        }
    }

    task.addOnSuccessListener {
        collector.close()
    }

    collector.awaitClose()
}

fun StorageReference.uploadBytesFlow(bytes: ByteArray): Flow<UploadTask.TaskSnapshot> = callbackFlow {
    val task = putBytes(bytes)
    putSuspend(task, this)
}

fun StorageReference.downloadFlow(localFile: File): Flow<FileDownloadTask.TaskSnapshot> = callbackFlow {
    val task = getFile(localFile)
    awaitDownload(task, this)
}

/**
 * Fetches the download URL, suspending until the task completes.
 */
suspend fun StorageReference.getDownloadUrlSuspend(): Uri {
    return suspendCoroutine { cont ->
        val task = downloadUrl
        task.addOnFailureListener { cont.resumeWithException(it) }
            .addOnSuccessListener { uri ->
                if (uri != null) cont.resume(uri) else cont.resumeWithException(Exception(StringTable.decode("", 4)))
            }
    }
}

/**
 * Deletes the object, suspending until completion; returns false if the object does not exist.
 */
suspend fun StorageReference.deleteSuspend(): Boolean {
    return suspendCoroutine { cont ->
        val task = delete()
        task.addOnFailureListener { e ->
            if (e is StorageException && e.errorCode == StorageException.ERROR_OBJECT_NOT_FOUND) {
                cont.resume(false)
            } else {
                cont.resumeWithException(e)
            }
        }
            .addOnSuccessListener { cont.resume(true) }
    }
}
