/*
 * Models upload state as idle, unknown or a failure carrying a Throwable, which defaults to a new
 * Exception.
 */
package com.prinovo.backup.domain.usecases.internal

import util.StringDecoder

internal sealed class UploadStatus {
    object Idle : UploadStatus()
    object Unknown : UploadStatus()
    data class Failure(val error: Throwable = Exception(StringDecoder.xorChars(11, ""))) : UploadStatus()
}
