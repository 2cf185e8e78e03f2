package com.prinovo.backup.domain.usecases.internal

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `BuildAndUploadProjectToCloudUseCaseImpl$cancellableInvoke$projectUploadSuccess$1$ArrayOutOfBoundsException` : RuntimeException()
