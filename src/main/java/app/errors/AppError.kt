package app.errors

import errors.Result2

/**
 * A failed step's error in the form that the settings step reports it: its [severity] and
 * [category]. It is a [Result2] (with an unknown code), so the setup's lists take it like the others.
 */
class AppError(
    throwable: Throwable,
    severity: Severity,
    category: Category,
) : Result2(throwable, Code.UNKNOWN, Result2.Category.valueOf(category.name), Result2.ErrorSeverity.valueOf(severity.name)) {

    enum class Severity { WARNING, ERROR, CRITICAL, FATAL }

    enum class Category { SETUP, INITIALIZATION }
}
