package com.prinovo.app.motion.activities.survey.serialization

/** Holds the unchecked exception that callers import from SurveyDeserializerKt. */
class SurveyDeserializerKt {
    /** Unchecked exception with no message or cause, so callers need not declare it. */
    open class ParseException : RuntimeException()
}
