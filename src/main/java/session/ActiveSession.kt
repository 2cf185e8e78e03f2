package session

import java.util.Date

/** The session running now: the id of its start event and when it started. */
data class ActiveSession(
    val id: String,
    val startDate: Date,
)
