package com.prinovo.ads

/** Holds the unchecked exception that callers import from AdLauncher. */
class AdLauncher {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class IOException : RuntimeException()
}
