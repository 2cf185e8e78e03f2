package app.util2

/** Whether a fill's media uri can be opened (see [closeUriSafely]). */
enum class FillKind { True, False, Failed }
