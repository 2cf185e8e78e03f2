package com.prinovo.app.motion.activities.edit.fragments.trialList

/** Holds the unchecked exception that callers import from GetTrialListItemsUseCaseImpl. */
class GetTrialListItemsUseCaseImpl {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class Exception : RuntimeException()
}
