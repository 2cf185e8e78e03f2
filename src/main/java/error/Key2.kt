package error

import app.serialization2.PrimitiveMap

/** An error met while tracking an analytics event: collecting its info, storing or handling it. */
data class Key2(
    val severity: Severity,
    val category: Category,
    val domain: Domain,
    val debugMessage: String? = null,
    val throwable: Throwable? = null,
) {
    enum class Severity { WARNING, ERROR, CRITICAL }

    enum class Category { INTERNAL, INVALID_STATE, BASE_INFO, ADDITIONAL_INFO, SESSION, STORAGE }

    enum class Domain { ANALYTICS, EVENT_MANAGER, DATABASE, STORAGE, CRASH }
}

/** The error's parts as debug-event info. */
fun Key2.toDebugInfo(): PrimitiveMap = PrimitiveMap().apply {
    putString("severity", severity.name)
    putString("category", category.name)
    putString("domain", domain.name)
    debugMessage?.let { putString("message", it) }
    throwable?.let { putString("cause", it.toString()) }
}
