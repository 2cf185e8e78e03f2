/*
 * Wraps three Firebase Task calls as suspend functions: each starts the task, attaches a success
 * and a failure listener, and resumes the coroutine with a Result. Success values arrive untyped
 * through FunctionSuccessListener and are cast back.
 */
package com.prinovo.app.motion.activities

import android.net.Uri
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Task failures are handed back as Result.failure instead of being thrown.
suspend fun StorageReference.getUriSuspend(): Result<Uri> = suspendCoroutine { continuation ->
    val task = this.downloadUrl
    // The listener hands over Any?, so the cast restores the type; a value of another type would
    // throw ClassCastException here instead of yielding a failure Result.
    task.addOnSuccessListener(FunctionSuccessListener { uri ->
        continuation.resume(Result.success(uri as Uri))
    })
    // A Task completes once, so only one listener runs and the continuation is resumed a single
    // time.
    task.addOnFailureListener(OnFailureListener { error ->
        continuation.resume(Result.failure(error))
    })
}

suspend fun StorageReference.putBytesSuspend(bytes: ByteArray): Result<UploadTask.TaskSnapshot> = suspendCoroutine { continuation ->
    val task = this.putBytes(bytes)
    task.addOnSuccessListener(FunctionSuccessListener { snapshot ->
        continuation.resume(Result.success(snapshot as UploadTask.TaskSnapshot))
    })
    task.addOnFailureListener(OnFailureListener { error ->
        continuation.resume(Result.failure(error))
    })
}

suspend fun FirebaseUser.updateProfileSuspend(profileChangeRequest: UserProfileChangeRequest): Result<Void?> = suspendCoroutine { continuation ->
    val task = this.updateProfile(profileChangeRequest)
    // The update has no payload, so success resumes with a null Void.
    task.addOnSuccessListener(FunctionSuccessListener { result ->
        continuation.resume(Result.success(result as Void?))
    })
    task.addOnFailureListener(OnFailureListener { error ->
        continuation.resume(Result.failure(error))
    })
}
