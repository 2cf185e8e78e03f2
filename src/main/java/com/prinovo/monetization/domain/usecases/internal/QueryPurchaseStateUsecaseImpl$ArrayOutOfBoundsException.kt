package com.prinovo.monetization.domain.usecases.internal

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `QueryPurchaseStateUsecaseImpl$ArrayOutOfBoundsException` : RuntimeException()
