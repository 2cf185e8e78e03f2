package com.dormevan.android.core.utils

/** Holds the unchecked exception that callers import from DeviceInfoProviderImpl. */
class DeviceInfoProviderImpl {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class Exception : RuntimeException()
}
