package com.prinovo.backup.domain.usecases.internal

/** Why a project could not be downloaded from the cloud backup; each shows its own message. */
sealed class ErrorType {
    object NoConnection : ErrorType()
    object NoStorageSpace : ErrorType()
    object DownloadFailed : ErrorType()
    object CorruptedZip : ErrorType()
    class Other(val error: Throwable) : ErrorType()
    class ResolutionTooHigh(val width: Int, val height: Int, val maxResolution: Int) : ErrorType()
}
