package app.qa

import localization.LocalizedStrings
import localization.resolve

/**
 * Resolves the question and answer of this item against [translations].
 */
fun QaItem.localize(translations: LocalizedStrings) = LocalizedQAItem(
    question = this.question.resolve(translations),
    answer = this.answer.resolve(translations)
)
