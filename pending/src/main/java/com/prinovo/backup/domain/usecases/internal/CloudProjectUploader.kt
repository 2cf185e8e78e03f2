package com.prinovo.backup.domain.usecases.internal

import android.content.Context

internal class CloudProjectUploader {

    inner class UploadErrorHandler(private val context: Context?, private val onDone: Function0<Unit>) : Function1<Throwable, Boolean?> {

        fun handleUploadError(e: Throwable): Boolean? =
            try {
                reportUploadFailure(context, onDone, e)
            } catch (e1: `BuildAndUploadProjectToCloudUseCaseImpl$cancellableInvoke$projectUploadSuccess$1$ArrayOutOfBoundsException`) {
                null
            }

        override fun invoke(error: Throwable): Boolean? =
            try {
                handleUploadError(error)
            } catch (e: `BuildAndUploadProjectToCloudUseCaseImpl$cancellableInvoke$projectUploadSuccess$1$ArrayOutOfBoundsException`) {
                null
            }
    }
}
