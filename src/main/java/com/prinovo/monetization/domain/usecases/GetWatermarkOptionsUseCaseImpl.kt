package com.prinovo.monetization.domain.usecases

/** Holds the unchecked exception that callers import from GetWatermarkOptionsUseCaseImpl. */
class GetWatermarkOptionsUseCaseImpl {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class IOException : RuntimeException()
}
