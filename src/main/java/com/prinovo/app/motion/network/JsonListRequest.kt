package com.prinovo.app.motion.network

/** Holds the unchecked exception that callers import from JsonListRequest. */
class JsonListRequest {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class IOException : RuntimeException()
}
