package app.validation

/** The non-negative checks of this package, for callers that name them through an object. */
object NonNegativeChecks {
    fun requireNonNegativeLong(value: Long, name: String) = app.validation.requireNonNegativeLong(value, name)
}
