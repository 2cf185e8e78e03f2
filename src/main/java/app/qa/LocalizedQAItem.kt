package app.qa

/**
 * A question with its answer, both resolved to plain text.
 */
data class LocalizedQAItem(val question: String, val answer: String)
