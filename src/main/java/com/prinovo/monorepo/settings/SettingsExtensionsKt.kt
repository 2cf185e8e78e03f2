package com.prinovo.monorepo.settings

/** Holds the unchecked exception that callers import from SettingsExtensionsKt. */
class SettingsExtensionsKt {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class IOException : RuntimeException()
}
