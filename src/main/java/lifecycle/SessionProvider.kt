package lifecycle

import kotlinx.coroutines.flow.Flow

/** Tells when a session starts (the app comes to the foreground) and ends (it leaves it). */
interface SessionProvider {
    val events: Flow<Event>

    enum class Event { START, END }
}
