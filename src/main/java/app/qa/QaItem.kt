package app.qa

import localization.LocalizableString

/**
 * A question with its answer, both as localizable strings.
 */
data class QaItem(
    val question: LocalizableString,
    val answer: LocalizableString
)
