package com.dormevan.brimedex.domain.usecases.impl

/** Holds the unchecked exception that callers import from GetAppVersionInfoUseCaseImpl. */
class GetAppVersionInfoUseCaseImpl {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class IOException : RuntimeException()
}
