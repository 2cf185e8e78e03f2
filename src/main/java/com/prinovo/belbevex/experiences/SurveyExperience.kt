package com.prinovo.belbevex.experiences

/** Holds the unchecked exception that callers import from SurveyExperience. */
class SurveyExperience {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class NullPointerException : RuntimeException()
}
