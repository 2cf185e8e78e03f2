package com.prinovo.backup.domain.usecases.internal

/** Why a project could not be uploaded to the cloud backup; each shows its own message. */
sealed class UploadError {
    object NoConnection : UploadError()
    object NoRoom : UploadError()
    class Other(val error: Throwable) : UploadError()
}
