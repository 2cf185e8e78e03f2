package com.prinovo.backup.domain.usecases.internal

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `BuildAndUploadProjectToCloudUseCaseImpl$getCloudProjectIdOrNull$$inlined$getWrappedHttpsCallable$default$1$ParseException` : RuntimeException()
