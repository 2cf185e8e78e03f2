package com.prinovo.app.motion.activities.edit.fragments

/** Holds the unchecked exception that callers import from SettingFragmentBase. */
class SettingFragmentBase {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class NullPointerException : RuntimeException()
}
